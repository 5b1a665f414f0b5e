/*
 * Declares the typed binding for the main_shop_frag layout. The error button and the RecyclerView
 * list are public, and one bindable ShopViewModel, set through the abstract setViewmodel, drives
 * the rest of the layout. Beside the usual inflate and bind overloads there is an inflate taking
 * only an inflater, which inflates with no parent and no attachment. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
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
 * Base binding of the main_shop_frag layout: the package list, its empty or error state, and the subscriber note.
 */
public abstract class MainShopFragBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton errorButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    /**
     * Read by the subclass's rebind pass; change it only through setViewmodel so its dirty bit is
     * set.
     */
    @Bindable
    protected com.soldeto.spartan.main.shop.ShopViewModel mViewmodel;

    protected MainShopFragBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton errorButton
            , androidx.recyclerview.widget.RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorButton = errorButton;
        this.list = list;
    }

    /**
     * Abstract because the implementation must also flag the change and schedule a rebind.
     */
    public abstract void setViewmodel(@Nullable com.soldeto.spartan.main.shop.ShopViewModel viewmodel);

    @Nullable
    public com.soldeto.spartan.main.shop.ShopViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static MainShopFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainShopFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainShopFragBinding>inflateInternal(inflater, R.layout.main_shop_frag, root, attachToRoot, component);
    }

    @NonNull
    public static MainShopFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainShopFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the root gets no layout parameters from one and is not attached, so the
        // caller must add it.
        return ViewDataBinding.<MainShopFragBinding>inflateInternal(inflater, R.layout.main_shop_frag, null, false, component);
    }

    public static MainShopFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainShopFragBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing R.layout.main_shop_frag makes the library build this layout's binding for the
        // given view tree.
        return (MainShopFragBinding) bind(component, view, R.layout.main_shop_frag);
    }
}
