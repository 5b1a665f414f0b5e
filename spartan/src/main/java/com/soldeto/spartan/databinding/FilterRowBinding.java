/*
 * Gives the filter_row layout typed access to its two chip groups, cgActive and cgInactive, so
 * callers can add or clear chips without looking views up by id. Every static inflate and bind
 * overload ends in a ViewDataBinding call with R.layout.filter_row and a binding component. That
 * call returns the binding the data binding library creates for the layout, and a subclass does
 * the view mapping.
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
 * Base binding of the filter_row layout: the selected tags and the other tags as chips.
 */
public abstract class FilterRowBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.chip.ChipGroup cgActive;
    @NonNull
    public final com.google.android.material.chip.ChipGroup cgInactive;

    /**
     * _localFieldCount is how many observable fields the subclass tracks. The chip groups arrive
     * already found by the subclass's view mapping.
     */
    protected FilterRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.chip.ChipGroup cgActive
            , com.google.android.material.chip.ChipGroup cgInactive
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cgActive = cgActive;
        this.cgInactive = cgInactive;
    }

    @NonNull
    public static FilterRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FilterRowBinding>inflateInternal(inflater, R.layout.filter_row, root, attachToRoot, component);
    }

    @NonNull
    public static FilterRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<FilterRowBinding>inflateInternal(inflater, R.layout.filter_row, null, false, component);
    }

    public static FilterRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilterRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated filter_row layout, because the cast assumes the
        // library returns a FilterRowBinding for that layout id.
        return (FilterRowBinding) bind(component, view, R.layout.filter_row);
    }
}
