/*
 * Holds the views of the nutrition plan layout and keeps one text view in step with a plan object.
 * setPlanObject, or setVariable with id 6, stores the plan, sets a dirty bit and asks for a
 * rebind. executeBindings later takes the bits, clears them and copies the plan's description into
 * the description text view. The mDirtyFlags field, locked on this, is the state shared between
 * the setters and the binding pass.
 */
package com.mivemex.weight.fast.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivemex.weight.fast.Objects.ContentObjects.Plan.PlanObject;
import com.mivemex.weight.fast.R;

import org.apmem.tools.layouts.FlowLayout;

public class ViewNutritionPlanBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the array that mapBindings returns. Slots 0 and 1
     * are not listed because the root and the description view fill them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout_viewNutritionPlan, 2);
        sViewsWithIds.put(R.id.imageView_viewNutritionPlan, 3);
        sViewsWithIds.put(R.id.view_toolbar_viewNutritionPlan, 4);
        sViewsWithIds.put(R.id.flowLayout_viewNutritionPlan, 5);
        sViewsWithIds.put(R.id.toolbar_viewNutritionPlan, 6);
        sViewsWithIds.put(R.id.textView_nutritionPlan_viewNutritionPlan, 7);
    }

    public final AppBarLayout appBarLayoutViewNutritionPlan;
    public final FlowLayout flowLayoutViewNutritionPlan;
    public final ImageView imageViewViewNutritionPlan;
    /**
     * Bit 0x1 means the plan changed and bit 0x2 means a full refresh was asked for. Every read
     * and write of these bits happens under a lock on this.
     */
    private long mDirtyFlags;
    private PlanObject mPlanObject;
    private final CoordinatorLayout rootLayout;
    public final TextView textViewDescriptionViewNutritionPlan;
    public final TextView textViewNutritionPlanViewNutritionPlan;
    public final Toolbar toolbarViewNutritionPlan;
    public final View viewToolbarViewNutritionPlan;

    public ViewNutritionPlanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are set while the constructor runs; invalidateAll at the end replaces this
        // value with 0x2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appBarLayoutViewNutritionPlan = (AppBarLayout) bindings[2];
        this.flowLayoutViewNutritionPlan = (FlowLayout) bindings[5];
        this.imageViewViewNutritionPlan = (ImageView) bindings[3];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewDescriptionViewNutritionPlan = (TextView) bindings[1];
        this.textViewDescriptionViewNutritionPlan.setTag(null);
        this.textViewNutritionPlanViewNutritionPlan = (TextView) bindings[7];
        this.toolbarViewNutritionPlan = (Toolbar) bindings[6];
        this.viewToolbarViewNutritionPlan = (View) bindings[4];
        setRootTag(root);
        // Schedules the first pass, so the description is written even if no plan is ever given;
        // with no plan it is set to null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only the refresh bit is kept, so a 0x1 set earlier is folded into it.
                // executeBindings treats 0x1 and 0x2 alike through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 6 is known here, and it routes to setPlanObject. Any other id returns false and
     * changes nothing, and a value of the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 6:
                setPlanObject((PlanObject) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The view is not touched here; the text changes only when executeBindings runs after the
     * requested rebind.
     */
    public void setPlanObject(PlanObject PlanObject) {
        this.mPlanObject = PlanObject;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public PlanObject getPlanObject() {
        return this.mPlanObject;
    }

    /**
     * No observable field is tracked here, so no field change ever triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a setter that runs during this pass
        // marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String planObjectDescription = null;
        PlanObject planObject = this.mPlanObject;
        // Mask 0x3 covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the description is read; with a null plan it stays null.
        if (((dirtyFlags & 0x3) != 0) && planObject != null) {
                planObjectDescription = planObject.getDescription();
        }
        if ((dirtyFlags & 0x3) != 0) {
            // A null description is passed on as it is and leaves the text view empty.
            TextViewBindingAdapter.setText(this.textViewDescriptionViewNutritionPlan, planObjectDescription);
        }
    }

    @NonNull
    public static ViewNutritionPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewNutritionPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewNutritionPlanBinding)DataBindingUtil.<ViewNutritionPlanBinding>inflate(inflater, R.layout.view_nutrition_plan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewNutritionPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewNutritionPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_nutrition_plan, null, false), bindingComponent);
    }
    @NonNull
    public static ViewNutritionPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewNutritionPlanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout, or with no tag, is
        // rejected with a RuntimeException.
        if (!"layout/view_nutrition_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewNutritionPlanBinding(bindingComponent, view);
    }
}
