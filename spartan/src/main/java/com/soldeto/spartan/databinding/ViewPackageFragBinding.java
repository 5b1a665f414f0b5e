/*
 * Base class for the binding of the view_package_frag layout. It holds the RecyclerView list and a
 * bindable view model whose setter a subclass implements. The static inflate and bind helpers
 * create or attach an instance for R.layout.view_package_frag. The non-deprecated overloads pass
 * DataBindingUtil's default component.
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
 * Base binding of the view_package_frag layout: the list of the package's plans.
 */
public abstract class ViewPackageFragBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @Bindable
    protected com.soldeto.spartan.view_package.ViewPackageViewModel mViewModel;

    protected ViewPackageFragBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView list
    ) {
        // _localFieldCount sizes the base class's table of watched observable fields; the subclass
        // passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    public abstract void setViewModel(@Nullable com.soldeto.spartan.view_package.ViewPackageViewModel viewModel);

    @Nullable
    public com.soldeto.spartan.view_package.ViewPackageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewPackageFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPackageFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewPackageFragBinding>inflateInternal(inflater, R.layout.view_package_frag, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPackageFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPackageFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and not attached; the caller adds the root view.
        return ViewDataBinding.<ViewPackageFragBinding>inflateInternal(inflater, R.layout.view_package_frag, null, false, component);
    }

    public static ViewPackageFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPackageFragBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated view_package_frag layout.
        return (ViewPackageFragBinding) bind(component, view, R.layout.view_package_frag);
    }
}
