/*
 * Binds the training-plan screen's toolbar title, header image, collapsing toolbar font and button
 * label to a ViewTrainingPlanViewModel and its observable plan. setViewModel, and replacement of
 * the value in viewModel.mPlan, only raise bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, reads the plan once, and writes the name,
 * image and label into the views. The constructor maps the six views, then calls invalidateAll so
 * that the first pass writes every view, including the font, which only that call's bit triggers.
 */
package com.soldeto.spartan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldeto.spartan.BR;
import com.soldeto.spartan.R;

public class ViewTrainingPlanActBindingImpl extends ViewTrainingPlanActBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // container has an id but no expression, so it is placed in slot 5 by id; it becomes the
        // FrameLayout passed to super.
        sViewsWithIds.put(R.id.container, 5);
    }
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;

    public ViewTrainingPlanActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of view slots, indices 0 to 5, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewTrainingPlanActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: viewModel.mPlan, registered as local field 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.fab.setTag(null);
        this.image.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit the flag table maps to null. It alone still passes the 0x7 mask,
                // so every binding reruns, and it is the only bit that reapplies setAppFont.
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
        // Only the viewModel variable belongs to this layout; any other id returns false and
        // changes nothing.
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
            // 0x2 marks the view model as replaced, which is enough to rerun the 0x7 block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the plan observable that executeBindings registers through
                // updateRegistration(0, ...).
                return onChangeViewModelMPlan((androidx.databinding.ObservableField<com.soldeto.spartan.data.Plan>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPlan(androidx.databinding.ObservableField<com.soldeto.spartan.data.Plan> ViewModelMPlan, int fieldId) {
        // Only a whole-value change (BR._all, as from set()) marks the plan dirty; other field ids
        // return false and cause no rebind.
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
            // The flags are copied and cleared under the lock, so a change made while views are
            // written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMPlanGetName = null;
        int viewModelMPlanGetActiveDay = 0;
        androidx.databinding.ObservableField<com.soldeto.spartan.data.Plan> viewModelMPlan = null;
        com.soldeto.spartan.data.Plan viewModelMPlanGet = null;
        com.soldeto.spartan.view_training_plan.ViewTrainingPlanViewModel viewModel = mViewModel;
        java.lang.String fabAndroidStringPlanStart = null;
        boolean viewModelMPlanGetActiveDayInt0 = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mPlan
                    viewModelMPlan = viewModel.mPlan;
                }
                // Repoints local field 0 at the current mPlan on every pass, since the view model,
                // and so the observable, may have been swapped.
                updateRegistration(0, viewModelMPlan);


                if (viewModelMPlan != null) {
                    // read viewModel.mPlan.get()
                    viewModelMPlanGet = viewModelMPlan.get();
                }


                // Without a plan, activeDay stays 0 and the name stays null, so the label becomes
                // next and the toolbar title is set to null.
                if (viewModelMPlanGet != null) {
                    // read viewModel.mPlan.get().activeDay
                    viewModelMPlanGetActiveDay = viewModelMPlanGet.getActiveDay();
                    // read viewModel.mPlan.get().name
                    viewModelMPlanGetName = viewModelMPlanGet.getName();
                }
            // read viewModel.mPlan.get().activeDay >= 0
            viewModelMPlanGetActiveDayInt0 = (viewModelMPlanGetActiveDay) >= (0);
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelMPlanGetActiveDayInt0) {
                    // These bits record which branch of the label choice was taken; nothing later
                    // in this method reads them.
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read viewModel.mPlan.get().activeDay >= 0 ? @string/next : @string/plan_start
        fabAndroidStringPlanStart = ((viewModelMPlanGetActiveDayInt0) ? (fab.getResources().getString(R.string.next)) : (fab.getResources().getString(R.string.plan_start)));
            }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fab, fabAndroidStringPlanStart);
            // bindPlanImage receives the plan itself, which may be null.
            com.soldeto.spartan.util.PlanBinding.bindPlanImage(this.image, viewModelMPlanGet);
            this.toolbar.setTitle(viewModelMPlanGetName);
        }
        // The font is set only on a full invalidation, not when the view model or plan changes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.soldeto.spartan.util.Bindings.setAppFont(this.mboundView1, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mPlan
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.mPlan.get().activeDay >= 0 ? @string/next : @string/plan_start == false
        flag 4 (0x10L): viewModel.mPlan.get().activeDay >= 0 ? @string/next : @string/plan_start == true
    flag mapping end*/
}
