/*
 * Exposes the subscribe banner's two buttons as typed fields, and provides the static inflate and
 * bind entry points for the main_subscribe_baner layout. There are no bindable variables, so the
 * binding carries no data. The caller reaches btSubscribe and btLearnMore directly to attach
 * behavior.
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
 * Base binding of the main_subscribe_baner layout: the subscribe banner of the workout list.
 */
public abstract class MainSubscribeBanerBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btLearnMore;
    @NonNull
    public final com.google.android.material.button.MaterialButton btSubscribe;

    /**
     * The concrete subclass passes in the two buttons it finds in the layout. The fields are final
     * and never change after construction.
     */
    protected MainSubscribeBanerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton btLearnMore
            , com.google.android.material.button.MaterialButton btSubscribe
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btLearnMore = btLearnMore;
        this.btSubscribe = btSubscribe;
    }

    @NonNull
    public static MainSubscribeBanerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout params and the caller adds the
        // banner itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainSubscribeBanerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainSubscribeBanerBinding>inflateInternal(inflater, R.layout.main_subscribe_baner, root, attachToRoot, component);
    }

    @NonNull
    public static MainSubscribeBanerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainSubscribeBanerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the banner's root gets no layout params from a container
        // until it is added to one.
        return ViewDataBinding.<MainSubscribeBanerBinding>inflateInternal(inflater, R.layout.main_subscribe_baner, null, false, component);
    }

    public static MainSubscribeBanerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainSubscribeBanerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated main_subscribe_baner layout. The layout id
        // picks the binding to build, and the cast depends on that.
        return (MainSubscribeBanerBinding) bind(component, view, R.layout.main_subscribe_baner);
    }
}
