/*
 * Declares the bindable duration variable and the entry points for a binding of
 * workout_row_circuit_description. inflate builds the views from the layout and returns their
 * binding, and bind wraps views that are already inflated. Setting the value is left to the
 * subclass, which turns each new duration into a rebind.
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
 * Base binding of the workout_row_circuit_description layout: how long a circuit runs.
 */
public abstract class WorkoutRowCircuitDescriptionBinding extends ViewDataBinding {
    /**
     * Written only by the subclass's setDuration; it is a boxed Long, so it stays null until set.
     */
    @Bindable
    protected java.lang.Long mDuration;

    /**
     * The local field count is how many observables the subclass watches; the subclass passes 0.
     */
    protected WorkoutRowCircuitDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the value in mDuration and schedule a rebind.
     */
    public abstract void setDuration(@Nullable java.lang.Long duration);

    @Nullable
    public java.lang.Long getDuration() {
        return mDuration;
    }

    @NonNull
    public static WorkoutRowCircuitDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take an explicit component; the others pass
     * DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    @Deprecated
    public static WorkoutRowCircuitDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WorkoutRowCircuitDescriptionBinding>inflateInternal(inflater, R.layout.workout_row_circuit_description, root, attachToRoot, component);
    }

    @NonNull
    public static WorkoutRowCircuitDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WorkoutRowCircuitDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view to
        // a hierarchy itself.
        return ViewDataBinding.<WorkoutRowCircuitDescriptionBinding>inflateInternal(inflater, R.layout.workout_row_circuit_description, null, false, component);
    }

    public static WorkoutRowCircuitDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WorkoutRowCircuitDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to be the root of a workout_row_circuit_description layout.
        return (WorkoutRowCircuitDescriptionBinding) bind(component, view, R.layout.workout_row_circuit_description);
    }
}
