/*
 * Holds the two filter chips of the main_workout_filter layout and a bindable WorkoutsFilter whose
 * flags decide whether each chip is checked. The subclass implements setWorkoutsFilter, which
 * stores the filter and schedules a rebind that copies its values onto the chips.
 * getWorkoutsFilter only reads back the stored object. Static inflate and bind calls either create
 * the chip row or wrap one that already exists.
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
 * Base binding of the main_workout_filter layout: the quick filters of the workout list.
 */
public abstract class MainWorkoutFilterBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.chip.Chip cFilterNoEquipment;
    @NonNull
    public final com.google.android.material.chip.Chip cFilterShort;
    /**
     * Is null until set. While it is null, the chips keep their current checked state.
     */
    @Bindable
    protected com.soldeto.spartan.data.WorkoutsFilter mWorkoutsFilter;

    /**
     * The concrete subclass supplies both chips, already looked up from the layout.
     */
    protected MainWorkoutFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.chip.Chip cFilterNoEquipment
            , com.google.android.material.chip.Chip cFilterShort
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cFilterNoEquipment = cFilterNoEquipment;
        this.cFilterShort = cFilterShort;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind. The chips change only
     * when that rebind runs, not during this call.
     */
    public abstract void setWorkoutsFilter(@Nullable com.soldeto.spartan.data.WorkoutsFilter workoutsFilter);

    @Nullable
    public com.soldeto.spartan.data.WorkoutsFilter getWorkoutsFilter() {
        return mWorkoutsFilter;
    }

    @NonNull
    public static MainWorkoutFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout params and the caller adds the
        // chip row itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainWorkoutFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainWorkoutFilterBinding>inflateInternal(inflater, R.layout.main_workout_filter, root, attachToRoot, component);
    }

    @NonNull
    public static MainWorkoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainWorkoutFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout params until it is added to a
        // container.
        return ViewDataBinding.<MainWorkoutFilterBinding>inflateInternal(inflater, R.layout.main_workout_filter, null, false, component);
    }

    public static MainWorkoutFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainWorkoutFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated main_workout_filter layout, or the layout id
        // will not select this binding.
        return (MainWorkoutFilterBinding) bind(component, view, R.layout.main_workout_filter);
    }
}
