/*
 * Binds one training-plan row: setPosition, setCurrentDay and setWorkout store a value, set a
 * dirty bit and request a rebind, and executeBindings later copies and clears the bits and updates
 * only the views whose inputs changed. The day label and done icon are set through
 * ViewTrainingPlanBinding helpers from the position and current day. The workout's name, duration,
 * equipment, text visibility and the name's bottom padding come from the Workout. A workout whose
 * appId is 0, or a null workout, hides the duration and equipment texts and gives the name
 * paddingMargin padding.
 */
package com.soldeto.spartan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldeto.spartan.BR;
import com.soldeto.spartan.R;
import com.soldeto.spartan.view_training_plan.ViewTrainingPlanBinding;

public class ViewTrainingPlanItemBindingImpl extends ViewTrainingPlanItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ViewTrainingPlanItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 6 bound views into an array; the private constructor
        // then picks them by slot: 0 is the card, 1 the day, 2 the done icon, 3 to 5 the workout
        // texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewTrainingPlanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, so onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivDone.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDay.setTag(null);
        this.workoutDuration.setTag(null);
        this.workoutEquipment.setTag(null);
        this.workoutName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is included in every mask that executeBindings tests (0xc, 0xb, 0x9), so
                // this single bit refreshes all views; overwriting pending bits therefore loses no
                // update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.position == variableId) {
            // The (int) cast unboxes the argument, so passing null for an int variable throws
            // NullPointerException.
            setPosition((int) variable);
        }
        else if (BR.currentDay == variableId) {
            setCurrentDay((int) variable);
        }
        else if (BR.workout == variableId) {
            setWorkout((com.soldeto.spartan.data.Workout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 feeds both the done icon (mask 0xb) and the day label (mask 0x9).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setCurrentDay(int CurrentDay) {
        this.mCurrentDay = CurrentDay;
        synchronized(this) {
            // Bit 0x2 is only in mask 0xb, so a new current day refreshes just the done icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currentDay);
        super.requestRebind();
    }
    @Override
    public void setWorkout(@Nullable com.soldeto.spartan.data.Workout Workout) {
        this.mWorkout = Workout;
        synchronized(this) {
            // Bit 0x4 is only in mask 0xc, the block that reads the Workout and updates its four
            // views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.workout);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called while binding runs marks
            // fresh bits for the next pass and is not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        int currentDay = mCurrentDay;
        com.soldeto.spartan.data.Workout workout = mWorkout;
        float dimensionFloat = 0;

        int ivPlusVisibility = 0;
        long workoutAppId = 0;
        long workoutDuration = 0;
        long workoutDurationInMinutes = 0;
        java.lang.String workoutName = null;
        String workoutEquipment = null;
        java.lang.String durationMinutesPrefix = null;
        java.lang.String durationText = null;
        boolean isUnavailable = false;

        // Mask 0xc is a workout change (0x4) or a full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null workout the defaults stay: appId 0, duration 0 and null texts, so
                // the row is shown as unavailable.
                if (workout != null) {
                    // read workout.appId
                    workoutAppId = workout.getAppId();
                    // read workout.duration
                    workoutDuration = workout.getDuration();
                    // read workout.equipmentString
                    workoutEquipment = workout.getEquipmentString();
                    // read workout.name
                    workoutName = workout.getName();
                }


                // read workout.appId == 0
                isUnavailable = (workoutAppId) == (0);
                // read workout.duration / 60000
                workoutDurationInMinutes = (workoutDuration) / (60000);
            // Bits 0x10 to 0x80 record which branch was taken; no check below reads them.
            if((dirtyFlags & 0xcL) != 0) {
                if(isUnavailable) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read workoutName.getResources().getDimension(workout.appId == 0 ? R.dimen.paddingMargin : R.dimen.paddingMargin_null)
                dimensionFloat = (this.workoutName.getResources().getDimension((isUnavailable) ? (R.dimen.paddingMargin) : (R.dimen.paddingMargin_null))
                );

                // Duration and equipment share this visibility, hidden when appId is 0 and shown
                // otherwise.
                ivPlusVisibility = ((isUnavailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


            // Integer division truncates: a duration of 150000 gives 150000 / 60000 = 2, so the
            // text is "2 " followed by the minutes_short string.
            durationMinutesPrefix = (workoutDurationInMinutes+" ");


                // read (workoutDurationInMinutes + " ") + (workoutDuration.getResources().getString(R.string.minutes_short))
                durationText = ((durationMinutesPrefix) + (this.workoutDuration.getResources().getString(R.string.minutes_short)));
        }
        // Mask 0xb is position, current day or full invalidation, the two inputs setIsDone uses.
        if ((dirtyFlags & 0xbL) != 0) {

                ViewTrainingPlanBinding.setIsDone(this.ivDone, position,currentDay);
        }
        // Mask 0x9 is position or full invalidation; the day label depends on position only.
        if ((dirtyFlags & 0x9L) != 0) {

                ViewTrainingPlanBinding.setDay(this.tvDay, position);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workoutDuration, durationText);
            this.workoutDuration.setVisibility(ivPlusVisibility);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workoutEquipment, workoutEquipment);
            this.workoutEquipment.setVisibility(ivPlusVisibility);

            // Padding is applied before setWorkoutName, which also receives appId so it can style
            // the unavailable case.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.workoutName, dimensionFloat);
                ViewTrainingPlanBinding.setWorkoutName(this.workoutName, workoutName, workoutAppId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): currentDay
        flag 2 (0x4L): workout
        flag 3 (0x8L): null
        flag 4 (0x10L): workout.appId == 0 ? R.dimen.paddingMargin : R.dimen.paddingMargin_null
        flag 5 (0x20L): workout.appId == 0 ? R.dimen.paddingMargin : R.dimen.paddingMargin_null
        flag 6 (0x40L): workout.appId == 0 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): workout.appId == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
