/*
 * Abstract binding for the subscribe_item_4 layout that holds an item and a listener for a
 * subclass to apply, and offers static factories that inflate or bind that layout. Each shorter
 * factory fills in DataBindingUtil's default component and delegates to its deprecated overload,
 * which does the work.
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
 * Base binding of the subscribe_item_4 layout: four subscription lengths and the money-back link.
 */
public abstract class SubscribeItem4Binding extends ViewDataBinding {
    /**
     * Protected so the subclass setter can write it; getItem returns whatever was last set,
     * possibly null.
     */
    @Bindable
    protected com.soldeto.spartan.subscription.SubscribeItem4 mItem;
    /**
     * Written only by the subclass's setListener; getListener returns it unchanged and may return
     * null.
     */
    @Bindable
    protected com.soldeto.spartan.subscription.SubscribeListener mListener;

    protected SubscribeItem4Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable com.soldeto.spartan.subscription.SubscribeItem4 item);

    @Nullable
    public com.soldeto.spartan.subscription.SubscribeItem4 getItem() {
        return mItem;
    }

    public abstract void setListener(@Nullable com.soldeto.spartan.subscription.SubscribeListener listener);

    @Nullable
    public com.soldeto.spartan.subscription.SubscribeListener getListener() {
        return mListener;
    }

    @NonNull
    public static SubscribeItem4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SubscribeItem4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; root may be null.
        return ViewDataBinding.<SubscribeItem4Binding>inflateInternal(inflater, R.layout.subscribe_item_4, root, attachToRoot, component);
    }

    public static SubscribeItem4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscribeItem4Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from subscribe_item_4.
        return (SubscribeItem4Binding) bind(component, view, R.layout.subscribe_item_4);
    }
}
