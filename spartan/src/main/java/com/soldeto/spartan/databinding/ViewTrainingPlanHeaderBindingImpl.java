/*
 * Writes a Plan's tags, description and progress into the header views. setPlan stores the plan,
 * sets bit 0x1 and requests a rebind; executeBindings copies and clears the bits, reads the plan's
 * fields once, and updates the chip group, progress bar and text views. A negative activeDay hides
 * the progress bar, the day count and the total. No observable is registered, so only setPlan or
 * invalidateAll cause updates.
 */
package com.soldeto.spartan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldeto.spartan.BR;

public class ViewTrainingPlanHeaderBindingImpl extends ViewTrainingPlanHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewTrainingPlanHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root layout at 0, then tvProgress 1, tvTotalDays 2, progress 3,
        // tvDescription 4 and cgTags 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewTrainingPlanHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing inside the Plan is observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cgTags.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.tvDescription.setTag(null);
        this.tvProgress.setTag(null);
        this.tvTotalDays.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it passes the 0x3 mask, so the first pass writes
                // every view.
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
        // plan is the only variable this layout accepts; any other id returns false.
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
        // Always false, since no field is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int planTotalWorkouts = 0;
        int planActiveDay = 0;
        java.lang.String stringValueOfPlanActiveDay = null;
        java.lang.String javaLangStringPlanTotalWorkouts = null;
        com.soldeto.spartan.data.Plan plan = mPlan;
        int planActiveDayInt0ViewVISIBLEViewGONE = 0;
        boolean planActiveDayInt0 = false;
        java.lang.String planDescription = null;
        java.util.List<com.soldeto.spartan.data.Tag> planTags = null;
        java.lang.String tvTotalDaysText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null plan, the numbers stay 0 and the description and tags stay null.
                // Because 0 counts as started, the bar shows 0 of 0, tvProgress shows "0" and
                // tvTotalDays shows "/0".
                if (plan != null) {
                    // read plan.description
                    planDescription = plan.getDescription();
                    // read plan.tags
                    planTags = plan.getTags();
                    // read plan.totalWorkouts
                    planTotalWorkouts = plan.getTotalWorkouts();
                    // read plan.activeDay
                    planActiveDay = plan.getActiveDay();
                }


            // read String.valueOf(plan.activeDay)
            stringValueOfPlanActiveDay = java.lang.String.valueOf(planActiveDay);
            // read plan.activeDay >= 0
            planActiveDayInt0 = (planActiveDay) >= (0);
            // Setting 0x8 when activeDay is at least 0 lets the "/" + total string be built below.
            // Otherwise 0x4 is set, the string stays null and the ternary picks "".
            if((dirtyFlags & 0x3L) != 0) {
                if(planActiveDayInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read plan.activeDay >= 0 ? View.VISIBLE : View.GONE
            planActiveDayInt0ViewVISIBLEViewGONE = ((planActiveDayInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Example: totalWorkouts 12 gives "/12", shown after tvProgress's "3" when activeDay is 3.
        if ((dirtyFlags & 0x8L) != 0) {

                // read "/" + plan.totalWorkouts
                javaLangStringPlanTotalWorkouts = ("/") + (planTotalWorkouts);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read plan.activeDay >= 0 ? "/" + plan.totalWorkouts : ""
                tvTotalDaysText = ((planActiveDayInt0) ? (javaLangStringPlanTotalWorkouts) : (""));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // planTags may be null when there is no plan.
            com.soldeto.spartan.util.ChipGroupBinding.bindTags(this.cgTags, planTags, 0);
            // The maximum is set before the progress because ProgressBar clamps progress to the
            // current max. Example: with an old max of 5 and a new plan at day 8 of 12, setting
            // progress first would clamp it to 5.
            this.progress.setMax(planTotalWorkouts);
            this.progress.setProgress(planActiveDay);
            this.progress.setVisibility(planActiveDayInt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, planDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, stringValueOfPlanActiveDay);
            this.tvProgress.setVisibility(planActiveDayInt0ViewVISIBLEViewGONE);
            this.tvTotalDays.setVisibility(planActiveDayInt0ViewVISIBLEViewGONE);
            this.tvTotalDays.setText(tvTotalDaysText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plan
        flag 1 (0x2L): null
        flag 2 (0x4L): plan.activeDay >= 0 ? "/" + plan.totalWorkouts : "" == false
        flag 3 (0x8L): plan.activeDay >= 0 ? "/" + plan.totalWorkouts : "" == true
        flag 4 (0x10L): plan.activeDay >= 0 ? View.VISIBLE : View.GONE == false
        flag 5 (0x20L): plan.activeDay >= 0 ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
