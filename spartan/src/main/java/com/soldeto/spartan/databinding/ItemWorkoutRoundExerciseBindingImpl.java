/*
 * Fills one exercise row of a workout round: the Exercise sets the image and the name, and the
 * ExerciseDetails set the duration text. Each setter stores its value, raises a bit in mDirtyFlags
 * and requests a rebind. executeBindings later copies and clears those bits and updates only the
 * views whose bit is set. mDirtyFlags is always read and written under the instance lock.
 */
package com.soldeto.spartan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldeto.spartan.BR;
import com.soldeto.spartan.R;
import com.soldeto.spartan.data.Exercise;
import com.soldeto.spartan.data.ExerciseDetails;

public class ItemWorkoutRoundExerciseBindingImpl extends ItemWorkoutRoundExerciseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no bound expression get fixed slots 4 to 6 of the seven-slot
        // bindings array. Slot 0 is the root, and slots 1 to 3 are the views that carry
        // expressions.
        sViewsWithIds.put(R.id.cv_rest, 4);
        sViewsWithIds.put(R.id.tv_rest, 5);
        sViewsWithIds.put(R.id.cv_exercise, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemWorkoutRoundExerciseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemWorkoutRoundExerciseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the lookup tags that mapBindings used to find the bound views. setRootTag then
        // ties the root view to this binding, and invalidateAll schedules the first full pass.
        this.image.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDuration.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both masks tested in executeBindings (0x5 and 0x6). It
                // therefore rebinds the image, name and duration without changing the stored
                // variables.
                mDirtyFlags = 0x4L;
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
            // Returns false for a variable id this layout does not declare. A value of the wrong
            // type for a known id fails the cast with ClassCastException.
            if (BR.exercise == variableId) {
                setExercise((Exercise) variable);
            }
            else if (BR.exerciseDetails == variableId) {
                setExerciseDetails((ExerciseDetails) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setExercise(@Nullable Exercise Exercise) {
        // The field is written before the bit is raised, so the next executeBindings reads the new
        // value. Only the exercise views (bit 0x1) are marked.
        this.mExercise = Exercise;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.exercise);
        super.requestRebind();
    }
    @Override
    public void setExerciseDetails(@Nullable ExerciseDetails ExerciseDetails) {
        this.mExerciseDetails = ExerciseDetails;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.exerciseDetails);
        super.requestRebind();
    }

    /**
     * The base class is built with a local field count of 0, so nothing is observed and no field
     * change can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the pending bits in one locked step. A setter that runs later in this
        // pass raises fresh bits that this pass does not clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String exerciseName = null;
        com.soldeto.spartan.data.Exercise exercise = mExercise;
        com.soldeto.spartan.data.ExerciseDetails exerciseDetails = mExerciseDetails;
        java.lang.Long exerciseDetailsDuration = null;
        java.lang.String exerciseDetailsType = null;
        long exerciseDetailsDurationForSafeUnbox = 0;

        // 0x5 is the exercise bit plus the full-refresh bit. A null exercise leaves the name null
        // and still passes null to the image binder.
        if ((dirtyFlags & 0x5L) != 0) {

                if (exercise != null) {
                    // read exercise.name
                    exerciseName = exercise.getName();
                }
        }
        // safeUnbox turns a missing duration into 0. So a null details object reaches
        // bindDurationText with a null type and a duration of 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (exerciseDetails != null) {
                    // read exerciseDetails.duration
                    exerciseDetailsDuration = exerciseDetails.getDuration();
                    // read exerciseDetails.type
                    exerciseDetailsType = exerciseDetails.getType();
                }


                // read safeUnbox(exerciseDetails.duration)
                exerciseDetailsDurationForSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(exerciseDetailsDuration);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.soldeto.spartan.util.ExerciseBinding.bindExerciseImage(this.image, exercise);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, exerciseName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.soldeto.spartan.main.exercises.ExercisesBindings.bindDurationText(this.tvDuration, exerciseDetailsType, exerciseDetailsDurationForSafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exercise
        flag 1 (0x2L): exerciseDetails
        flag 2 (0x4L): null
    flag mapping end*/
}
