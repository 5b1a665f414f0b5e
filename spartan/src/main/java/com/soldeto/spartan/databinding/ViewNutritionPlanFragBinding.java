/*
 * Abstract binding for the view_nutrition_plan_frag layout: it exposes the two TextViews, tvText
 * and tvTitle, as fields, holds a nutrition-plan view model for a subclass to bind, and offers
 * static inflate and bind factories. Each shorter factory fills in DataBindingUtil's default
 * component and delegates to a deprecated overload that calls ViewDataBinding with
 * R.layout.view_nutrition_plan_frag.
 */
package com.soldeto.spartan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldeto.spartan.R;

/**
 * Base binding of the view_nutrition_plan_frag layout: the plan's name and its HTML text.
 */
public abstract class ViewNutritionPlanFragBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view the subclass supplies, and final afterwards.
     */
    @NonNull
    public final android.widget.TextView tvText;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Protected so the subclass setter can store it; getViewModel returns the last value set,
     * which may be null.
     */
    @Bindable
    protected com.soldeto.spartan.view_nutrition_plan.ViewNutritionPlanViewModel mViewModel;

    /**
     * tvText comes before tvTitle here, so a subclass must pass them in that order.
     */
    protected ViewNutritionPlanFragBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvText
            , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable com.soldeto.spartan.view_nutrition_plan.ViewNutritionPlanViewModel viewModel);

    @Nullable
    public com.soldeto.spartan.view_nutrition_plan.ViewNutritionPlanViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewNutritionPlanFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewNutritionPlanFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; root may be null.
        return ViewDataBinding.<ViewNutritionPlanFragBinding>inflateInternal(inflater, R.layout.view_nutrition_plan_frag, root, attachToRoot, component);
    }

    @NonNull
    public static ViewNutritionPlanFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewNutritionPlanFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller places the root view.
        return ViewDataBinding.<ViewNutritionPlanFragBinding>inflateInternal(inflater, R.layout.view_nutrition_plan_frag, null, false, component);
    }

    public static ViewNutritionPlanFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewNutritionPlanFragBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from view_nutrition_plan_frag.
        return (ViewNutritionPlanFragBinding) bind(component, view, R.layout.view_nutrition_plan_frag);
    }
}
