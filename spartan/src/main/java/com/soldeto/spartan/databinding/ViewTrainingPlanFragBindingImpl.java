/*
 * Fills the training-plan list with the workouts of the view model's current plan. setViewModel,
 * and replacement of the value in the observable plan, set dirty bits and request a rebind.
 * executeBindings then takes the bits, registers the plan observable again, and passes the workout
 * list and the plan to ViewTrainingPlanBinding.setItems. The constructor calls invalidateAll, so
 * the first pass always runs.
 */
package com.soldeto.spartan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldeto.spartan.BR;

public class ViewTrainingPlanFragBindingImpl extends ViewTrainingPlanFragBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id; the only bound view, the root RecyclerView, is found by its tag.
        sViewsWithIds = null;
    }

    public ViewTrainingPlanFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot holds the root RecyclerView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewTrainingPlanFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: viewModel.mPlan, as local field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it passes the 0x7 mask in executeBindings, so
                // setItems runs on the first pass.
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
        // viewModel is the only variable here; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.soldeto.spartan.view_training_plan.ViewTrainingPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldeto.spartan.view_training_plan.ViewTrainingPlanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model as replaced; any of the three bits reruns setItems.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the plan observable registered in executeBindings.
                return onChangeViewModelMPlan((androidx.databinding.ObservableField<com.soldeto.spartan.data.Plan>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPlan(androidx.databinding.ObservableField<com.soldeto.spartan.data.Plan> ViewModelMPlan, int fieldId) {
        // Only a whole-value replacement of the plan triggers a rebind; other field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made while the list is
            // bound sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.soldeto.spartan.data.Plan> viewModelMPlan = null;
        com.soldeto.spartan.view_training_plan.ViewTrainingPlanViewModel viewModel = mViewModel;
        com.soldeto.spartan.data.Plan viewModelMPlanGet = null;
        java.util.List<com.soldeto.spartan.data.Workout> viewModelMPlanGetTrainingPlan = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mPlan
                    viewModelMPlan = viewModel.mPlan;
                }
                // Repoints the listener at the current mPlan on each pass, since the view model
                // may have been replaced since the last one.
                updateRegistration(0, viewModelMPlan);


                if (viewModelMPlan != null) {
                    // read viewModel.mPlan.get()
                    viewModelMPlanGet = viewModelMPlan.get();
                }

                    // Without a plan, setItems receives null for both the list and the plan.
                    if (viewModelMPlanGet != null) {
                        // read viewModel.mPlan.get().trainingPlan
                        viewModelMPlanGetTrainingPlan = viewModelMPlanGet.getTrainingPlan();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setItems gets both the workout list and its plan, and runs whenever the view model,
            // the plan value or a full invalidation is pending.
            com.soldeto.spartan.view_training_plan.ViewTrainingPlanBinding.setItems(this.list, viewModelMPlanGetTrainingPlan, viewModelMPlanGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mPlan
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
