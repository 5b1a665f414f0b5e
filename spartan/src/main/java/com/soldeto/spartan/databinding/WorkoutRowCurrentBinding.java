/*
 * Exposes the three views of workout_row_current as public final fields and holds the bindable
 * WorkoutViewModel. The subclass passes in the mapped views and implements setViewModel, which
 * stores the model and schedules a rebind. The static inflate and bind methods create or wrap a
 * binding, using the default component unless one is given.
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
 * Base binding of the workout_row_current layout: the current exercise on the swipe pager.
 */
public abstract class WorkoutRowCurrentBinding extends ViewDataBinding {
    /**
     * tvName receives its text from the subclass via WorkoutBinding.bindCurrentExerciseName.
     */
    @NonNull
    public final android.widget.TextView tvName;
    /**
     * fabNext and progressBar get no bound values in the subclass, so callers configure them
     * directly.
     */
    @NonNull
    public final android.widget.Button fabNext;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * Set only through setViewModel; it is null until then.
     */
    @Bindable
    protected com.soldeto.spartan.workout.WorkoutViewModel mViewModel;

    /**
     * The views come from slots 1 to 3 of the mapped array.
     */
    protected WorkoutRowCurrentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvName
            , android.widget.Button fabNext
            , android.widget.ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.fabNext = fabNext;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable com.soldeto.spartan.workout.WorkoutViewModel viewModel);

    @Nullable
    public com.soldeto.spartan.workout.WorkoutViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static WorkoutRowCurrentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WorkoutRowCurrentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a parent with attachToRoot true adds the inflated root to it.
        return ViewDataBinding.<WorkoutRowCurrentBinding>inflateInternal(inflater, R.layout.workout_row_current, root, attachToRoot, component);
    }

    @NonNull
    public static WorkoutRowCurrentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WorkoutRowCurrentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, leaving the caller to attach the root.
        return ViewDataBinding.<WorkoutRowCurrentBinding>inflateInternal(inflater, R.layout.workout_row_current, null, false, component);
    }

    public static WorkoutRowCurrentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WorkoutRowCurrentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to be the root of a workout_row_current layout.
        return (WorkoutRowCurrentBinding) bind(component, view, R.layout.workout_row_current);
    }
}
