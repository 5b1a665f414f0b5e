/*
 * Writes the current exercise's name into tvName from two LiveData of the view model,
 * currentExercise and circuitCycles. setViewModel sets bit 0x4 and invalidateAll sets bit 0x8; a
 * LiveData change sets bit 0 or 1 through onFieldChange. executeBindings takes the bits, points
 * the two observers at the model's LiveData, reads both values and calls
 * WorkoutBinding.bindCurrentExerciseName. Every bit in mask 0xf leads to that same single call.
 */
package com.soldeto.spartan.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldeto.spartan.BR;
import com.soldeto.spartan.R;

/**
 * Binds the current exercise's name from the view model's LiveData.
 */
public class WorkoutRowCurrentBindingImpl extends WorkoutRowCurrentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three ids map the name, next button and progress bar to slots 1 to 3; slot 0 is the
        // root, giving the 4 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.fab_next, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public WorkoutRowCurrentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WorkoutRowCurrentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two local fields: id 0 observes currentExercise and id 1 observes circuitCycles.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns bit 0x8, which lies in mask 0xf, so the next pass rewrites the name.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.soldeto.spartan.workout.WorkoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldeto.spartan.workout.WorkoutViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-register both observers on the new model before
            // reading values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData (local field 0..1) marks its own flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                // For example, a circuitCycles change (local field 1) sets 1L << 1 = 0x2.
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true makes the base class schedule a rebind; any other field id is
            // ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock so changes during the pass get a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldeto.spartan.workout.WorkoutViewModel viewModel = mViewModel;
        Object currentExercise = null;
        java.lang.Integer circuitCycles = null;
        // Mask 0xf covers all four bits; whichever of them is set, the name is written once.
        if ((dirtyFlags & 0xfL) != 0) {
            // With a null model no observer moves and both values stay null, so the name is bound
            // with a null exercise and 0 cycles.
            if (viewModel != null) {
                updateLiveDataRegistration(0, viewModel.getCurrentExercise());
                updateLiveDataRegistration(1, viewModel.getCircuitCycles());
                currentExercise = viewModel.getCurrentExercise().getValue();
                circuitCycles = viewModel.getCircuitCycles().getValue();
            }
            // safeUnbox turns a null cycle count into 0 before it reaches bindCurrentExerciseName.
            com.soldeto.spartan.workout.WorkoutBinding.bindCurrentExerciseName(this.tvName, currentExercise, androidx.databinding.ViewDataBinding.safeUnbox(circuitCycles));
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.currentExercise
        flag 1 (0x2L): viewModel.circuitCycles
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
