/*
 * Declares the section header binding for the main_workout_header layout: one circular image view
 * and two bindable strings, from and type. The subclass implements the setters. The getters return
 * the last stored strings, or null before anything is set. Static inflate and bind calls either
 * create a new header view tree or wrap one that already exists.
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
 * Base binding of the main_workout_header layout: a section header of the workout and plan lists.
 */
public abstract class MainWorkoutHeaderBinding extends ViewDataBinding {
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivCircle;
    /**
     * Is null until setFrom stores a value, and getFrom returns it unchanged.
     */
    @Bindable
    protected String mFrom;
    @Bindable
    protected String mType;

    /**
     * The concrete subclass passes in the circular image view found in the layout, and the field
     * never changes after that.
     */
    protected MainWorkoutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , de.hdodenhof.circleimageview.CircleImageView ivCircle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCircle = ivCircle;
    }

    /**
     * Implementations store the string into mFrom. Null is allowed.
     */
    public abstract void setFrom(@Nullable String from);

    @Nullable
    public String getFrom() {
        return mFrom;
    }

    /**
     * Implementations store the string into mType. Null is allowed.
     */
    public abstract void setType(@Nullable String type);

    @Nullable
    public String getType() {
        return mType;
    }

    @NonNull
    public static MainWorkoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout params and the caller adds the
        // header itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainWorkoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainWorkoutHeaderBinding>inflateInternal(inflater, R.layout.main_workout_header, root, attachToRoot, component);
    }

    @NonNull
    public static MainWorkoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainWorkoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the header root gets no layout params until it is added to a
        // container.
        return ViewDataBinding.<MainWorkoutHeaderBinding>inflateInternal(inflater, R.layout.main_workout_header, null, false, component);
    }

    public static MainWorkoutHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainWorkoutHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated main_workout_header layout, since the layout id
        // decides which binding is built and cast here.
        return (MainWorkoutHeaderBinding) bind(component, view, R.layout.main_workout_header);
    }
}
