/*
 * Abstract binding for the view_exercise_act layout: it exposes the toolbar and the FrameLayout
 * container as fields, holds the exercise view model for a subclass to bind, and offers static
 * inflate and bind factories. The non-deprecated factories pass DataBindingUtil's default
 * component to the deprecated ones, which call ViewDataBinding's inflateInternal or bind with
 * R.layout.view_exercise_act.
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
 * Base binding of the view_exercise_act layout: the exercise screen's toolbar (the exercise name) and its fragment container.
 */
public abstract class ViewExerciseActBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view the subclass finds, and final afterwards.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.FrameLayout container;
    /**
     * Protected so the subclass setter can store it; getViewmodel returns the last value set,
     * which may be null.
     */
    @Bindable
    protected com.soldeto.spartan.view_exercise.ViewExerciseViewModel mViewmodel;

    /**
     * Subclasses must pass the toolbar before the container, matching this parameter order.
     */
    protected ViewExerciseActBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
    }

    public abstract void setViewmodel(@Nullable com.soldeto.spartan.view_exercise.ViewExerciseViewModel viewmodel);

    @Nullable
    public com.soldeto.spartan.view_exercise.ViewExerciseViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ViewExerciseActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewExerciseActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewExerciseActBinding>inflateInternal(inflater, R.layout.view_exercise_act, root, attachToRoot, component);
    }

    @NonNull
    public static ViewExerciseActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewExerciseActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the root view
        // itself.
        return ViewDataBinding.<ViewExerciseActBinding>inflateInternal(inflater, R.layout.view_exercise_act, null, false, component);
    }

    public static ViewExerciseActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewExerciseActBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from view_exercise_act.
        return (ViewExerciseActBinding) bind(component, view, R.layout.view_exercise_act);
    }
}
