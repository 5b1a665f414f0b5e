/*
 * Base class for the binding of the view_training_plan_act layout. It holds final references to
 * the fragment container, the fab TextView, the image, a CoordinatorLayout field called root and
 * the toolbar. It also holds a bindable ViewTrainingPlanViewModel whose setter a subclass
 * implements. The static inflate and bind helpers create or attach an instance for
 * R.layout.view_training_plan_act, using DataBindingUtil's default component in the non-deprecated
 * overloads.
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
 * Base binding of the view_training_plan_act layout: the plan's image and name in a collapsing bar, its fragment container and the start/next button.
 */
public abstract class ViewTrainingPlanActBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.TextView fab;
    @NonNull
    public final android.widget.ImageView image;
    /**
     * This field comes from the layout view the subclass passes in. It is separate from the
     * constructor's _root argument, which goes to the base class.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout root;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected com.soldeto.spartan.view_training_plan.ViewTrainingPlanViewModel mViewModel;

    protected ViewTrainingPlanActBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout container
            , android.widget.TextView fab
            , android.widget.ImageView image
            , androidx.coordinatorlayout.widget.CoordinatorLayout root
            , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // _localFieldCount sizes the base class's table of watched observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.fab = fab;
        this.image = image;
        this.root = root;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the view model and schedule a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable com.soldeto.spartan.view_training_plan.ViewTrainingPlanViewModel viewModel);

    @Nullable
    public com.soldeto.spartan.view_training_plan.ViewTrainingPlanViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewTrainingPlanActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params and the view is not added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewTrainingPlanActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates view_training_plan_act and returns the binding made for it.
        return ViewDataBinding.<ViewTrainingPlanActBinding>inflateInternal(inflater, R.layout.view_training_plan_act, root, attachToRoot, component);
    }

    @NonNull
    public static ViewTrainingPlanActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewTrainingPlanActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and left unattached; the caller adds the root view
        // itself.
        return ViewDataBinding.<ViewTrainingPlanActBinding>inflateInternal(inflater, R.layout.view_training_plan_act, null, false, component);
    }

    public static ViewTrainingPlanActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewTrainingPlanActBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated view_training_plan_act layout.
        return (ViewTrainingPlanActBinding) bind(component, view, R.layout.view_training_plan_act);
    }
}
