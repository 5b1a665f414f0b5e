/*
 * Shows one plan card: image, name and tag text, with colours and a lock overlay that depend on
 * whether the plan is purchased. setPlan stores the plan, raises bit 0x1 and requests a rebind.
 * executeBindings copies and clears the bits and, if any are pending, rewrites every view from the
 * current plan. Nothing on the plan is observed, so later changes to its fields show only after
 * setPlan or invalidateAll.
 */
package com.soldeto.spartan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldeto.spartan.BR;
import com.soldeto.spartan.R;

public class MainPlanNutritionItemBindingImpl extends MainPlanNutritionItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views are mapped. All six slots of the bindings array are bound views, with
        // slot 0 the root card and slot 5 the lock container.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootCard;

    @NonNull
    private final android.widget.FrameLayout lockContainer;

    public MainPlanNutritionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainPlanNutritionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.image.setTag(null);
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        this.lockContainer = (android.widget.FrameLayout) bindings[5];
        this.lockContainer.setTag(null);
        this.tvDes.setTag(null);
        this.tvName.setTag(null);
        this.vLock.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. It lies inside the 0x3 mask, so every view is
                // rewritten.
                mDirtyFlags = 0x2L;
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
        // Returns false for any variable id other than plan.
        if (BR.plan == variableId) {
            setPlan((com.soldeto.spartan.data.Plan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlan(@Nullable com.soldeto.spartan.data.Plan Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.plan);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class is built with zero local fields, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorDarkTextHighColorDarkTextDisabled = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewGoneViewVisible = 0;
        int colorAccentColorDarkTextDisabled = 0;
        java.lang.String tagsString = null;
        com.soldeto.spartan.data.Plan plan = mPlan;
        boolean planIsPurchased = false;
        java.lang.String planName = null;

        // With one variable, every pending bit leads to the same full rewrite. A null plan leaves
        // planIsPurchased false and both texts null, so the card shows the locked look with an
        // empty name and empty tags.
        if ((dirtyFlags & 0x3L) != 0) {



                if (plan != null) {
                    // read plan.name
                    planName = plan.getName();
                    // read plan.tagsString
                    tagsString = plan.getTagsString();
                    // read plan.isPurchased
                    planIsPurchased = plan.isPurchased();
                }
            // The bits above 0x2 only record which colour and visibility branch this pass took.
            // They live in the local copy, not in mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(planIsPurchased) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read plan.isPurchased ? @color/colorAccent : @color/darkTextDisabled
                colorAccentColorDarkTextDisabled = ((planIsPurchased) ? (getColorFromResource(tvDes, R.color.colorAccent)) : (getColorFromResource(tvDes, R.color.darkTextDisabled)));
                // read plan.isPurchased ? @color/darkTextHigh : @color/darkTextDisabled
                colorDarkTextHighColorDarkTextDisabled = ((planIsPurchased) ? (getColorFromResource(tvName, R.color.darkTextHigh)) : (getColorFromResource(tvName, R.color.darkTextDisabled)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(plan.isPurchased) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewGoneViewVisible = ((androidx.databinding.ViewDataBinding.safeUnbox(planIsPurchased)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image binder receives the plan even when it is null.
            com.soldeto.spartan.util.PlanBinding.bindPlanImage(this.image, plan);
            // lockContainer and vLock always get the same value: GONE for a purchased plan,
            // VISIBLE otherwise.
            this.lockContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, tagsString);
            this.tvDes.setTextColor(colorAccentColorDarkTextDisabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, planName);
            this.tvName.setTextColor(colorDarkTextHighColorDarkTextDisabled);
            this.vLock.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewGoneViewVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plan
        flag 1 (0x2L): null
        flag 2 (0x4L): plan.isPurchased ? @color/colorAccent : @color/darkTextDisabled
        flag 3 (0x8L): plan.isPurchased ? @color/colorAccent : @color/darkTextDisabled
        flag 4 (0x10L): plan.isPurchased ? @color/darkTextHigh : @color/darkTextDisabled
        flag 5 (0x20L): plan.isPurchased ? @color/darkTextHigh : @color/darkTextDisabled
        flag 6 (0x40L): plan.isPurchased ? View.GONE : View.VISIBLE
        flag 7 (0x80L): plan.isPurchased ? View.GONE : View.VISIBLE
    flag mapping end*/
}
