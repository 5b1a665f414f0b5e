/*
 * Declares the typed base of the round header's binding: a single text value with its getter, an
 * abstract setter, and static entry points. Those entry points either inflate
 * R.layout.workout_row_header_round or attach to a view already inflated from it. The subclass
 * stores the value and turns a change into a view update. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the ones that take one.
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
 * Base binding of the workout_row_header_round layout: a round's header.
 */
public abstract class WorkoutRowHeaderRoundBinding extends ViewDataBinding {
    @Bindable
    protected java.lang.String mText;

    /**
     * _localFieldCount is the number of observed local fields the subclass tracks; the round
     * header implementation passes 0.
     */
    protected WorkoutRowHeaderRoundBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(@Nullable java.lang.String text);

    @Nullable
    public java.lang.String getText() {
        return mText;
    }

    @NonNull
    public static WorkoutRowHeaderRoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WorkoutRowHeaderRoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WorkoutRowHeaderRoundBinding>inflateInternal(inflater, R.layout.workout_row_header_round, root, attachToRoot, component);
    }

    @NonNull
    public static WorkoutRowHeaderRoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WorkoutRowHeaderRoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WorkoutRowHeaderRoundBinding>inflateInternal(inflater, R.layout.workout_row_header_round, null, false, component);
    }

    /**
     * Attaches to a view inflated elsewhere, using the default component.
     */
    public static WorkoutRowHeaderRoundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WorkoutRowHeaderRoundBinding bind(@NonNull View view, @Nullable Object component) {
        return (WorkoutRowHeaderRoundBinding) bind(component, view, R.layout.workout_row_header_round);
    }
}
