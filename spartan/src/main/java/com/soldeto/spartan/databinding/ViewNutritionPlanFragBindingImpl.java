/*
 * Keeps the nutrition plan screen's title and text views in step with the view model's observable
 * plan. setViewModel and any change on the watched plan field set bits in mDirtyFlags and ask for
 * a rebind. executeBindings takes those bits, re-registers on the current plan field and writes
 * the plan's name to tvTitle. It passes the nutrition plan text through TextBinding.bindHtmlText
 * to tvText. The constructor ends with invalidateAll so that the first pass writes both views.
 */
package com.soldeto.spartan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soldeto.spartan.BR;

public class ViewNutritionPlanFragBindingImpl extends ViewNutritionPlanFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ViewNutritionPlanFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: 0 the ScrollView root, 1 tvTitle, 2 tvText. Both
        // tables are null, so there are no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewNutritionPlanFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched observable fields, here only viewModel.mPlan, which
        // matches updateRegistration(0, ...) below.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the marker tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.tvText.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside the 0x7 mask of executeBindings, so both text views are
            // rewritten even when neither the view model nor the plan has changed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true while a requested rebind has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.soldeto.spartan.view_nutrition_plan.ViewNutritionPlanViewModel) variable);
        } else {
            // Only the viewModel id is accepted; any other id returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldeto.spartan.view_nutrition_plan.ViewNutritionPlanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 marks a swapped view model. notifyPropertyChanged informs observers of this
            // binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField.set reports BR._all, which sets bit 0x1; returning true makes the base
        // class rebind. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so bits set during the pass survive
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldeto.spartan.view_nutrition_plan.ViewNutritionPlanViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.soldeto.spartan.data.Plan> viewModelMPlan = null;
        com.soldeto.spartan.data.Plan plan = null;
        // With 0x7, a plan change (0x1), a view model swap (0x2) or a full invalidate (0x4) each
        // rewrites both views.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelMPlan = viewModel.mPlan;
            }
            // Registering on every pass moves the listener from the old plan field to the new one.
            // A null field drops the registration.
            updateRegistration(0, viewModelMPlan);
            if (viewModelMPlan != null) {
                plan = viewModelMPlan.get();
            }
            // When there is no view model or no plan, both views are given null.
            TextViewBindingAdapter.setText(this.tvTitle, plan != null ? plan.getName() : null);
            com.soldeto.spartan.util.TextBinding.bindHtmlText(this.tvText, plan != null ? plan.getNutritionPlan() : null);
        }
    }

    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 0x4; the block
     * below names each bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mPlan
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
