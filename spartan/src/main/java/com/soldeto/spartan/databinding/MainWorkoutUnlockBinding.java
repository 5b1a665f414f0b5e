/*
 * Typed handle for the main_workout_unlock layout, which exposes no named views and no bindable
 * variables. Its static methods either inflate the layout, with or without a parent, or wrap an
 * already inflated view. Each one ends in a base-class call for R.layout.main_workout_unlock whose
 * result is cast to this type.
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

public abstract class MainWorkoutUnlockBinding extends ViewDataBinding {
    /**
     * The implementing class passes 0 here because it observes nothing.
     */
    protected MainWorkoutUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static MainWorkoutUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainWorkoutUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MainWorkoutUnlockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_workout_unlock, root, attachToRoot, component);
    }

    @NonNull
    public static MainWorkoutUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainWorkoutUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // view to a container.
        return (MainWorkoutUnlockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_workout_unlock, null, false, component);
    }

    public static MainWorkoutUnlockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainWorkoutUnlockBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from main_workout_unlock instead of creating a new one.
        return (MainWorkoutUnlockBinding) bind(component, view, R.layout.main_workout_unlock);
    }
}
