/*
 * Declares the typed base of a rest row's binding: the row's FrameLayout, the nullable duration
 * value with its getter, an abstract setter, and static entry points. Those entry points either
 * inflate R.layout.workout_row_rest or attach to a view already inflated from it. The subclass
 * stores the duration and turns a change into a view update. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on.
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
 * Base binding of the workout_row_rest layout: a rest in the player's list.
 */
public abstract class WorkoutRowRestBinding extends ViewDataBinding {
    /**
     * The subclass constructor hands this in. It is public and final so callers reach the view
     * directly instead of looking it up.
     */
    @NonNull
    public final android.widget.FrameLayout ivExercise;
    /**
     * A boxed Long, so it can be null: the getter returns null until the subclass's setDuration
     * has stored a value.
     */
    @Bindable
    protected java.lang.Long mDuration;

    /**
     * The FrameLayout is passed in after the local field count, and the subclass constructor must
     * supply it from the views it mapped.
     */
    protected WorkoutRowRestBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout ivExercise
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExercise = ivExercise;
    }

    public abstract void setDuration(@Nullable java.lang.Long duration);

    @Nullable
    public java.lang.Long getDuration() {
        return mDuration;
    }

    @NonNull
    public static WorkoutRowRestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WorkoutRowRestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WorkoutRowRestBinding>inflateInternal(inflater, R.layout.workout_row_rest, root, attachToRoot, component);
    }

    @NonNull
    public static WorkoutRowRestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WorkoutRowRestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WorkoutRowRestBinding>inflateInternal(inflater, R.layout.workout_row_rest, null, false, component);
    }

    /**
     * Attaches to a view inflated elsewhere, using the default component.
     */
    public static WorkoutRowRestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WorkoutRowRestBinding bind(@NonNull View view, @Nullable Object component) {
        return (WorkoutRowRestBinding) bind(component, view, R.layout.workout_row_rest);
    }
}
