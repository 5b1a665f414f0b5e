/*
 * Provides the inflate and bind entry points for workout_row_end, a layout with no variables and
 * no views exposed as fields. The three-argument inflate can attach the root to a parent. The
 * single-argument form inflates with no parent, and bind wraps views that are already inflated.
 * The overloads without a component use DataBindingUtil's default component.
 */
package com.soldeto.spartan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldeto.spartan.R;

/**
 * Base binding of the workout_row_end layout: the closing row of the player's list.
 */
public abstract class WorkoutRowEndBinding extends ViewDataBinding {

    /**
     * The local field count is passed on unchanged; the subclass uses 0.
     */
    protected WorkoutRowEndBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WorkoutRowEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WorkoutRowEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a parent with attachToRoot true adds the inflated root to it.
        return ViewDataBinding.<WorkoutRowEndBinding>inflateInternal(inflater, R.layout.workout_row_end, root, attachToRoot, component);
    }

    @NonNull
    public static WorkoutRowEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WorkoutRowEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false: the caller must place the root view itself.
        return ViewDataBinding.<WorkoutRowEndBinding>inflateInternal(inflater, R.layout.workout_row_end, null, false, component);
    }

    public static WorkoutRowEndBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overload takes an explicit component; the cast expects a workout_row_end root
     * view.
     */
    @Deprecated
    public static WorkoutRowEndBinding bind(@NonNull View view, @Nullable Object component) {
        return (WorkoutRowEndBinding) bind(component, view, R.layout.workout_row_end);
    }
}
