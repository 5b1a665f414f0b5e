/*
 * Base class for the binding of the view_package_act layout. It holds final references to the
 * toolbar, the FrameLayout container and the price TextView, plus the bindable viewModel and price
 * variables whose setters a subclass implements. The static inflate and bind methods create or
 * attach an instance for R.layout.view_package_act. The non-deprecated overloads pass
 * DataBindingUtil's default component, and the deprecated ones take one explicitly.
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
 * Base binding of the view_package_act layout: the package's name, its plans' container and the
 * price button.
 */
public abstract class ViewPackageActBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvPrice;
    @Bindable
    protected com.soldeto.spartan.view_package.ViewPackageViewModel mViewModel;
    @Bindable
    protected String mPrice;

    protected ViewPackageActBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout container
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.TextView tvPrice
    ) {
        // _localFieldCount sizes the base class's table of watched observable fields;
        // ViewPackageActBindingImpl passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
        this.tvPrice = tvPrice;
    }

    public abstract void setViewModel(@Nullable com.soldeto.spartan.view_package.ViewPackageViewModel viewModel);

    @Nullable
    public com.soldeto.spartan.view_package.ViewPackageViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the value and schedule a rebind; null selects the default buy label.
     */
    public abstract void setPrice(@Nullable String price);

    @Nullable
    public String getPrice() {
        return mPrice;
    }

    @NonNull
    public static ViewPackageActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPackageActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates view_package_act and returns the binding made for it.
        return ViewDataBinding.<ViewPackageActBinding>inflateInternal(inflater, R.layout.view_package_act, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPackageActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPackageActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated without a parent and left unattached, so the caller must add the
        // root view itself.
        return ViewDataBinding.<ViewPackageActBinding>inflateInternal(inflater, R.layout.view_package_act, null, false, component);
    }

    public static ViewPackageActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPackageActBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated view_package_act layout, since the lookup is by
        // that layout id.
        return (ViewPackageActBinding) bind(component, view, R.layout.view_package_act);
    }
}
