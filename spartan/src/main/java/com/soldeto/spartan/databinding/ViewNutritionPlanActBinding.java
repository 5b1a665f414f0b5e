/*
 * Abstract binding for the view_nutrition_plan_act layout: it exposes the fragment container
 * FrameLayout and the ExtendedFloatingActionButton fabBack as fields, keeps a nutrition-plan view
 * model for a subclass to store, and offers static inflate and bind factories. Each shorter
 * factory fills in DataBindingUtil's default component and delegates to a deprecated overload that
 * calls ViewDataBinding with R.layout.view_nutrition_plan_act.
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
 * Base binding of the view_nutrition_plan_act layout: the nutrition plan's fragment container and back button.
 */
public abstract class ViewNutritionPlanActBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view the subclass finds by id, and final afterwards.
     */
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fabBack;
    /**
     * Protected so the subclass setter can store it; getViewModel returns the last value, possibly
     * null.
     */
    @Bindable
    protected com.soldeto.spartan.view_nutrition_plan.ViewNutritionPlanViewModel mViewModel;

    /**
     * Subclasses must pass the container before fabBack, matching this parameter order.
     */
    protected ViewNutritionPlanActBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout container
            , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fabBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.fabBack = fabBack;
    }

    public abstract void setViewModel(@Nullable com.soldeto.spartan.view_nutrition_plan.ViewNutritionPlanViewModel viewModel);

    @Nullable
    public com.soldeto.spartan.view_nutrition_plan.ViewNutritionPlanViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewNutritionPlanActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewNutritionPlanActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewNutritionPlanActBinding>inflateInternal(inflater, R.layout.view_nutrition_plan_act, root, attachToRoot, component);
    }

    @NonNull
    public static ViewNutritionPlanActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewNutritionPlanActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller places the root view.
        return ViewDataBinding.<ViewNutritionPlanActBinding>inflateInternal(inflater, R.layout.view_nutrition_plan_act, null, false, component);
    }

    public static ViewNutritionPlanActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewNutritionPlanActBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from view_nutrition_plan_act.
        return (ViewNutritionPlanActBinding) bind(component, view, R.layout.view_nutrition_plan_act);
    }
}
