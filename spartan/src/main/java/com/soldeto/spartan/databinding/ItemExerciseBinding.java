/*
 * Exposes the item_exercise layout's name and tags text views and holds the Exercise they show.
 * The Exercise lives in the @Bindable mExercise field. It is written only through the abstract
 * setExercise, which the subclass implements to schedule a rebind, and getExercise reads it back.
 * The static inflate and bind overloads all resolve to R.layout.item_exercise, with either the
 * default or a supplied binding component.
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
 * Base binding of the item_exercise layout: one exercise of the library.
 */
public abstract class ItemExerciseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTags;
    /**
     * Protected so the subclass can read it during executeBindings. Assigning it directly skips
     * the dirty flag, so the views would not refresh.
     */
    @Bindable
    protected com.soldeto.spartan.data.Exercise mExercise;

    protected ItemExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvName
            , android.widget.TextView tvTags
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvTags = tvTags;
    }

    /**
     * Implementations must mark the exercise dirty and request a rebind. Null is allowed.
     */
    public abstract void setExercise(@Nullable com.soldeto.spartan.data.Exercise exercise);

    /**
     * Returns the last value passed to setExercise, or null before any call.
     */
    @Nullable
    public com.soldeto.spartan.data.Exercise getExercise() {
        return mExercise;
    }

    @NonNull
    public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true. When given, root still supplies the
        // layout params.
        return ViewDataBinding.<ItemExerciseBinding>inflateInternal(inflater, R.layout.item_exercise, root, attachToRoot, component);
    }

    @NonNull
    public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the caller must attach the returned root itself.
        return ViewDataBinding.<ItemExerciseBinding>inflateInternal(inflater, R.layout.item_exercise, null, false, component);
    }

    public static ItemExerciseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemExerciseBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_exercise layout for the cast to hold.
        return (ItemExerciseBinding) bind(component, view, R.layout.item_exercise);
    }
}
