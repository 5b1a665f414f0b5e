/*
 * Renders one training plan card from a Plan: name and tags text, a plan image, a progress bar
 * with a percentage label, a lock overlay and a pro/premium badge. setPlan sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings copies and clears those bits under the lock, reads each
 * Plan field once, and derives visibility, alpha and colour values from purchased, activeDay and
 * kind. It then pushes all of them to the views in one block. Higher flag bits in a local copy
 * record which branch each condition took; 0x100, set when kind is not "pro", gates the premium
 * check.
 */
package com.soldeto.spartan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.soldeto.spartan.BR;
import com.soldeto.spartan.R;
import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.util.PlanBinding;
import com.soldeto.spartan.view_training_plan.ViewTrainingPlanBinding;

public class MainPlanTrainingItemBindingImpl extends MainPlanTrainingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final MaterialCardView mboundView0;
    /**
     * Receives the percentage label and shares the visibility of the progress bar.
     */
    @NonNull
    private final TextView mboundView7;
    /**
     * Lock overlay container; it uses the same visibility as vLock.
     */
    @NonNull
    private final FrameLayout mboundView8;
    /**
     * Badge view: its colour comes from kind, its alpha from purchased, and its visibility from
     * whether kind is pro or premium.
     */
    @NonNull
    private final View mboundView9;

    public MainPlanTrainingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 bound views, at indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainPlanTrainingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[5]
            , (View) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.progress.setTag(null);
        this.tvDes.setTag(null);
        this.tvName.setTag(null);
        this.vGradiantProgress.setTag(null);
        this.vLock.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass binds the views even if no plan has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask that guards every block, so a full refresh
                // recomputes all values.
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
        // Only BR.plan is accepted; other ids return false. The cast throws if the value is not a
        // Plan.
        if (BR.plan == variableId) {
            setPlan((Plan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlan(@Nullable Plan Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            // 0x1 is also inside 0x3, so any setPlan call recomputes everything, even when the
            // same object is passed again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.plan);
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets a setter that runs mid-pass queue another
            // rebind.
            mDirtyFlags = 0;
        }
        Plan plan = mPlan;
        String planName = null;
        int planTotalWorkouts = 0;
        // With a null plan, activeDay stays 0. That counts as started below, so the progress views
        // show and the image alpha is 0.6.
        int planActiveDay = 0;
        boolean planPurchased = false;
        String planKind = null;
        String planTagsString = null;
        int progressVisibility = 0;
        float imageAlpha = 0.0F;
        float badgeAlpha = 0.0F;
        int lockVisibility = 0;
        int tvDesTextColor = 0;
        int tvNameTextColor = 0;
        int badgeColor = 0;
        boolean planKindPro = false;
        boolean planKindPremium = false;
        int badgeVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null plan keeps every default: no name, zero workouts, not purchased, and a
                // null kind.
                if (plan != null) {
                    // read plan.name
                    planName = plan.getName();
                    // read plan.totalWorkouts
                    planTotalWorkouts = plan.getTotalWorkouts();
                    // read plan.activeDay
                    planActiveDay = plan.getActiveDay();
                    // read plan.purchased
                    planPurchased = plan.isPurchased();
                    // read plan.kind
                    planKind = plan.getKind();
                    // read plan.tagsString
                    planTagsString = plan.getTagsString();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(planPurchased) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }

                // Any activeDay of 0 or more counts as started. For example, -1 hides the progress
                // views and keeps the image at alpha 1.0, while 3 shows them and dims the image to
                // 0.6.
                boolean planStarted = planActiveDay >= 0;
                // read plan.purchased ? 1.0f : 0.4f
                badgeAlpha = planPurchased ? 1.0F : 0.4F;
                // read plan.purchased ? @color/colorAccent : @color/darkTextDisabled
                tvDesTextColor = getColorFromResource(tvDes, planPurchased ? R.color.colorAccent : R.color.darkTextDisabled);
                // read plan.purchased ? View.GONE : View.VISIBLE
                lockVisibility = planPurchased ? View.GONE : View.VISIBLE;
                // read plan.purchased ? @color/darkTextHigh : @color/darkTextDisabled
                tvNameTextColor = planPurchased ? getColorFromResource(tvName, R.color.darkTextHigh)
                        : getColorFromResource(tvName, R.color.darkTextDisabled);
            if((dirtyFlags & 0x3L) != 0) {
                if(planStarted) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }
                // read plan.kind.equals("pro")
                if (planKind != null) {
                    planKindPro = planKind.equals("pro");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(planKindPro) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        // 0x100 marks the not-pro branch. Premium is tested only here, because a
                        // pro plan already shows the badge.
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
                // read plan.activeDay >= 0 ? View.VISIBLE : View.GONE
                progressVisibility = planStarted ? View.VISIBLE : View.GONE;
                // read plan.activeDay >= 0 ? 0.6f : 1.0f
                imageAlpha = planStarted ? 0.6F : 1.0F;
                // read plan.kind.equals("pro") ? @color/blackBack : @color/premium
                badgeColor = planKindPro ? getColorFromResource(mboundView9, R.color.blackBack)
                        : getColorFromResource(mboundView9, R.color.premium);
        }

        // This check sits outside the 0x3 block, but 0x100 is set only inside it, so it runs only
        // during a pass with a non-pro kind. For example, kind "premium" takes the else branch,
        // sets 0x100 and gives true here.
        if ((dirtyFlags & 0x100L) != 0 && planKind != null) {
                // read plan.kind.equals("premium")
                planKindPremium = planKind.equals("premium");
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read plan.kind.equals("pro") || plan.kind.equals("premium")
                boolean showBadge = planKindPro || planKindPremium;
            if((dirtyFlags & 0x3L) != 0) {
                if(showBadge) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            badgeVisibility = showBadge ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // View.setAlpha exists from API 11, so builds below that skip the alpha values.
            if(getBuildSdkInt() >= 11) {
                this.image.setAlpha(imageAlpha);
                this.mboundView9.setAlpha(badgeAlpha);
            }
            PlanBinding.bindPlanImage(this.image, plan);
            this.mboundView7.setVisibility(progressVisibility);
            // Receives the raw activeDay and totalWorkouts. The label text is produced by that
            // adapter.
            ViewTrainingPlanBinding.setPercentage(this.mboundView7, planActiveDay, planTotalWorkouts);
            this.mboundView8.setVisibility(lockVisibility);
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(badgeColor));
            this.mboundView9.setVisibility(badgeVisibility);
            // Max is set before progress, so setProgress clamps against the new range. For
            // example, activeDay 5 with totalWorkouts 8 shows 5 of 8.
            this.progress.setMax(planTotalWorkouts);
            this.progress.setProgress(planActiveDay);
            this.progress.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(this.tvDes, planTagsString);
            this.tvDes.setTextColor(tvDesTextColor);
            TextViewBindingAdapter.setText(this.tvName, planName);
            this.tvName.setTextColor(tvNameTextColor);
            this.vGradiantProgress.setVisibility(progressVisibility);
            this.vLock.setVisibility(lockVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): plan
        flag 1 (0x2L): null
        flags 2, 3, 8, 9 (0x4L, 0x8L, 0x100L, 0x200L): plan.kind.equals("pro")
        flags 4, 5, 10, 11, 16-19 (0x10L, 0x20L, 0x400L, 0x800L, 0x10000L-0x80000L): plan.purchased
        flags 6, 7, 14, 15 (0x40L, 0x80L, 0x4000L, 0x8000L): plan.activeDay >= 0
        flags 12, 13 (0x1000L, 0x2000L): plan.kind is "pro" or "premium"
    flag mapping end*/
}
