/*
 * Exposes the subscribe card's image and its two buttons as typed fields, and provides the static
 * inflate and bind entry points for the main_shop_subscribe layout. It declares no bindable
 * variables, so once built the binding only hands out views. The caller attaches listeners to
 * btSubscribe and btLearnMore and changes ivImage directly, because nothing here pushes data into
 * them.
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
 * Base binding of the main_shop_subscribe layout: the subscribe card of the shop.
 */
public abstract class MainShopSubscribeBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btLearnMore;
    @NonNull
    public final com.google.android.material.button.MaterialButton btSubscribe;
    @NonNull
    public final android.widget.ImageView ivImage;

    /**
     * The concrete subclass passes in the views it finds in the layout. They are final and stay
     * the same for the life of the binding.
     */
    protected MainShopSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton btLearnMore
            , com.google.android.material.button.MaterialButton btSubscribe
            , android.widget.ImageView ivImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btLearnMore = btLearnMore;
        this.btSubscribe = btSubscribe;
        this.ivImage = ivImage;
    }

    @NonNull
    public static MainShopSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout params and the caller adds the
        // returned card itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainShopSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainShopSubscribeBinding>inflateInternal(inflater, R.layout.main_shop_subscribe, root, attachToRoot, component);
    }

    @NonNull
    public static MainShopSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainShopSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the card's root gets no layout params from a container
        // until it is added to one.
        return ViewDataBinding.<MainShopSubscribeBinding>inflateInternal(inflater, R.layout.main_shop_subscribe, null, false, component);
    }

    public static MainShopSubscribeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainShopSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated main_shop_subscribe layout. The layout id
        // selects which binding is built, and the cast depends on that.
        return (MainShopSubscribeBinding) bind(component, view, R.layout.main_shop_subscribe);
    }
}
