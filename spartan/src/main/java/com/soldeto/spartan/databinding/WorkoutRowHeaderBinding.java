/*
 * Declares the typed base of the header row's binding: the text and isCollapsed values with their
 * getters, abstract setters, and static entry points. Those entry points either inflate
 * R.layout.workout_row_header or attach to a view already inflated from it. The setters are left
 * to the subclass, which also turns a change into a view update. The getters just return the
 * stored field: the last value set, or null before any set. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the variants that take one.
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
 * Base binding of the workout_row_header layout: the warm-up or stretching header.
 */
public abstract class WorkoutRowHeaderBinding extends ViewDataBinding {
    @Bindable
    protected java.lang.String mText;
    @Bindable
    protected java.lang.Boolean mIsCollapsed;

    /**
     * _localFieldCount is the number of observed local fields the subclass tracks; the header
     * implementation passes 0.
     */
    protected WorkoutRowHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(@Nullable java.lang.String text);

    @Nullable
    public java.lang.String getText() {
        return mText;
    }

    public abstract void setIsCollapsed(@Nullable java.lang.Boolean isCollapsed);

    @Nullable
    public java.lang.Boolean getIsCollapsed() {
        return mIsCollapsed;
    }

    @NonNull
    public static WorkoutRowHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WorkoutRowHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WorkoutRowHeaderBinding>inflateInternal(inflater, R.layout.workout_row_header, root, attachToRoot, component);
    }

    @NonNull
    public static WorkoutRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WorkoutRowHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout gets no parent layout parameters and is not attached
        // anywhere.
        return ViewDataBinding.<WorkoutRowHeaderBinding>inflateInternal(inflater, R.layout.workout_row_header, null, false, component);
    }

    /**
     * Attaches to a view inflated elsewhere, using the default component.
     */
    public static WorkoutRowHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WorkoutRowHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // This goes through the library's bind with this layout's id. The cast assumes the view
        // was inflated from workout_row_header.
        return (WorkoutRowHeaderBinding) bind(component, view, R.layout.workout_row_header);
    }
}
