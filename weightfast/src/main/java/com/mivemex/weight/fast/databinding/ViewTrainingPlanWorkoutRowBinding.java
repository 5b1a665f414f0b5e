/*
 * Holds the views of one training-plan workout row and copies three texts from its WorkoutObject
 * onto them. setWorkoutObject sets dirty bit 0x1 and requests a rebind; the data-binding runtime
 * later calls executeBindings, which takes and clears the flags under the lock before reading the
 * workout, so several sets before a frame lead to one pass. The constructor collects six views by
 * slot, clears the tags of the bound ones and calls invalidateAll, so the first pass always runs.
 */
package com.mivemex.weight.fast.databinding;

import com.mivemex.weight.fast.Objects.ContentObjects.Workout.WorkoutObject;
import com.mivemex.weight.fast.R;

/**
 * Binds one day's WorkoutObject to its row in a training plan: name, duration and equipment. The
 * day label and the done mark are set by the holder.
 */
public class ViewTrainingPlanWorkoutRowBinding extends android.databinding.ViewDataBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the array mapBindings returns; 4 and 5 match the casts in the
     * constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Found by id: they have no bound expression.
        sViewsWithIds.put(R.id.textView_day_viewTrainingPlanWorkoutRow, 4);
        sViewsWithIds.put(R.id.imageVIew_done_viewTrainingPlanWorkoutRow, 5);
    }

    public final android.widget.ImageView imageVIewDoneViewTrainingPlanWorkoutRow;

    /**
     * Slot 0, the root CardView, kept so its tag can be cleared after mapping.
     */
    private final android.support.v7.widget.CardView mboundView0;

    public final android.widget.TextView textViewDayViewTrainingPlanWorkoutRow;

    public final android.widget.TextView textViewDurationViewTrainingPlanWorkoutRow;

    public final android.widget.TextView textViewEquipmentViewTrainingPlanWorkoutRow;

    public final android.widget.TextView textViewNameViewTrainingPlanWorkoutRow;

    /**
     * Bit 0x1 marks a new workoutObject and 0x2 a full rebind. -1 marks everything pending until
     * the first pass.
     */
    private long mDirtyFlags = -1;


    public ViewTrainingPlanWorkoutRowBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 0 is the number of observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);

        // Six slots: 0 is the root, 1 to 3 are the texts the expressions fill, and 4 and 5 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.imageVIewDoneViewTrainingPlanWorkoutRow = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        // Clearing the tags used for mapping also clears the root's layout tag, which bind checks.
        this.mboundView0.setTag(null);
        this.textViewDayViewTrainingPlanWorkoutRow = (android.widget.TextView) bindings[4];
        this.textViewDurationViewTrainingPlanWorkoutRow = (android.widget.TextView) bindings[2];
        this.textViewDurationViewTrainingPlanWorkoutRow.setTag(null);
        this.textViewEquipmentViewTrainingPlanWorkoutRow = (android.widget.TextView) bindings[3];
        this.textViewEquipmentViewTrainingPlanWorkoutRow.setTag(null);
        this.textViewNameViewTrainingPlanWorkoutRow = (android.widget.TextView) bindings[1];
        this.textViewNameViewTrainingPlanWorkoutRow.setTag(null);

        setRootTag(root);

        // Runs the first pass even if no workout is ever set; the three texts then receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x2 alone already passes the 0x3 test in executeBindings.
            this.mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the binding unchanged.
        if (8 == variableId) {

            this.setWorkoutObject((WorkoutObject) variable);
            return true;
        }
        return false;
    }
    private WorkoutObject mWorkoutObject;
    public void setWorkoutObject(WorkoutObject workoutObject) {
        this.mWorkoutObject = workoutObject;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll.
            this.mDirtyFlags |= 0x1L;
        }

        // Listeners for id 8 hear of the change before the rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public WorkoutObject getWorkoutObject() {
        return this.mWorkoutObject;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change is reported as not handled.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a set that arrives during this pass
            // sets the flags again and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String workoutObjectDurationText = null;
        // Read once into a local, so all three texts come from the same workout even if it is
        // replaced during the pass.
        WorkoutObject workoutObject = mWorkoutObject;
        java.lang.String workoutObjectEquipment = null;
        java.lang.String workoutObjectName = null;

        // 0x3 covers a new workout (0x1) or a full rebind (0x2). The workout needs its Context
        // set for the duration and equipment texts.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null workout all three strings stay null and are still passed to setText
                // below.
                if (workoutObject != null) {
                    // read workoutObject.durationText
                    workoutObjectDurationText = workoutObject.getDurationText();
                    // read workoutObject.equipment
                    workoutObjectEquipment = workoutObject.getEquipment();
                    // read workoutObject.name
                    workoutObjectName = workoutObject.getName();
                }
        }
        // Same mask as the read above, so the values read there are always applied together.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDurationViewTrainingPlanWorkoutRow, workoutObjectDurationText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewEquipmentViewTrainingPlanWorkoutRow, workoutObjectEquipment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNameViewTrainingPlanWorkoutRow, workoutObjectName);
        }
    }

    /**
     * Overloads without a component use DataBindingUtil's default one.
     */
    public static ViewTrainingPlanWorkoutRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTrainingPlanWorkoutRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewTrainingPlanWorkoutRowBinding>inflate(inflater, com.mivemex.weight.fast.R.layout.view_training_plan_workout_row, root, attachToRoot, bindingComponent);
    }
    public static ViewTrainingPlanWorkoutRowBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTrainingPlanWorkoutRowBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(com.mivemex.weight.fast.R.layout.view_training_plan_workout_row, null, false), bindingComponent);
    }
    public static ViewTrainingPlanWorkoutRowBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTrainingPlanWorkoutRowBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The constructor clears this tag on the root, so binding the same view a second time
        // throws here.
        if (!"layout/view_training_plan_workout_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTrainingPlanWorkoutRowBinding(bindingComponent, view);
    }
}
