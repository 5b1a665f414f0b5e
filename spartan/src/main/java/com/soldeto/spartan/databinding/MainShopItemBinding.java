/*
 * Declares the typed view handles and the two bindable variables of the shop package row, plus the
 * static entry points that either inflate the main_shop_item layout or wrap a view tree that
 * already exists. The concrete subclass receives the four views through the constructor and
 * implements both setters, which store into mPackageItem and mListener and schedule a rebind. The
 * getters here only read those fields back. A caller creates the binding with inflate or bind,
 * then sets the item and the listener in either order.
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
 * Base binding of the main_shop_item layout: one package of the shop.
 */
public abstract class MainShopItemBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btBuy;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView tvDes;
    @NonNull
    public final android.widget.TextView tvName;
    /**
     * Holds the last item passed to setPackageItem and is null until then. It is read both when
     * the views are drawn and when a click fires, so a click always reports the item currently
     * shown.
     */
    @Bindable
    protected com.soldeto.spartan.data.PackageItem mPackageItem;
    /**
     * May stay null. The subclass then drops row and buy clicks instead of forwarding them.
     */
    @Bindable
    protected com.soldeto.spartan.main.shop.ShopListener mListener;

    /**
     * The views arrive already looked up, so the fields are final and stay the same for the life
     * of the binding.
     */
    protected MainShopItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton btBuy
            , android.widget.ImageView image
            , android.widget.TextView tvDes
            , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBuy = btBuy;
        this.image = image;
        this.tvDes = tvDes;
        this.tvName = tvName;
    }

    public abstract void setPackageItem(@Nullable com.soldeto.spartan.data.PackageItem packageItem);

    @Nullable
    public com.soldeto.spartan.data.PackageItem getPackageItem() {
        return mPackageItem;
    }

    public abstract void setListener(@Nullable com.soldeto.spartan.main.shop.ShopListener listener);

    @Nullable
    public com.soldeto.spartan.main.shop.ShopListener getListener() {
        return mListener;
    }

    @NonNull
    public static MainShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller adds the
        // returned view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainShopItemBinding>inflateInternal(inflater, R.layout.main_shop_item, root, attachToRoot, component);
    }

    @NonNull
    public static MainShopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the row's root view gets no layout params from a container
        // until it is added to one.
        return ViewDataBinding.<MainShopItemBinding>inflateInternal(inflater, R.layout.main_shop_item, null, false, component);
    }

    public static MainShopItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainShopItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated main_shop_item layout. The layout id tells the
        // library which binding to build, and the cast relies on that match.
        return (MainShopItemBinding) bind(component, view, R.layout.main_shop_item);
    }
}
