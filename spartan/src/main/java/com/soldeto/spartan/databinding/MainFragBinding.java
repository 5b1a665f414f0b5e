/*
 * Exposes the main_frag layout's error button and item list and holds the MainViewModel that
 * drives them. The view model goes in only through the abstract setViewmodel. The subclass marks
 * it dirty and starts a rebind that reads the model's items, error flag and error texts. The
 * static inflate and bind overloads all resolve to R.layout.main_frag, with either the default or
 * a supplied binding component.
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
 * Base binding of the main_frag layout: a list page with its empty or error state.
 */
public abstract class MainFragBinding extends ViewDataBinding {
    /**
     * Public so the owner can attach a click handler. The binding sets its text and visibility
     * from the view model.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton errorButton;
    /**
     * Receives the view model's item list on every rebind that touches the items or the view
     * model.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    /**
     * Assigning this field directly skips the dirty flag, so nothing would refresh.
     */
    @Bindable
    protected com.soldeto.spartan.main.MainViewModel mViewmodel;

    /**
     * The subclass passes 2 for _localFieldCount, one slot each for the observed item list and the
     * observed error flag.
     */
    protected MainFragBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton errorButton
            , androidx.recyclerview.widget.RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorButton = errorButton;
        this.list = list;
    }

    /**
     * Passing null detaches the model: the subclass then binds a null item list and hides the
     * error panel.
     */
    public abstract void setViewmodel(@Nullable com.soldeto.spartan.main.MainViewModel viewmodel);

    @Nullable
    public com.soldeto.spartan.main.MainViewModel getViewmodel() {
        // Returns the last value passed to setViewmodel, or null before any call.
        return mViewmodel;
    }

    @NonNull
    public static MainFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainFragBinding>inflateInternal(inflater, R.layout.main_frag, root, attachToRoot, component);
    }

    @NonNull
    public static MainFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the caller must attach the returned root itself.
        return ViewDataBinding.<MainFragBinding>inflateInternal(inflater, R.layout.main_frag, null, false, component);
    }

    public static MainFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainFragBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated main_frag layout for the cast to hold.
        return (MainFragBinding) bind(component, view, R.layout.main_frag);
    }
}
