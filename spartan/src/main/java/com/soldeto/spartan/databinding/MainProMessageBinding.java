/*
 * Declares the typed binding for the main_pro_message layout. It exposes the background ImageView
 * and the title and description TextViews as public final fields assigned once in the constructor.
 * There are no bindable variables, so text and pictures are set on these fields directly. Every
 * inflate and bind overload ends in the library with R.layout.main_pro_message; those without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.soldeto.spartan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldeto.spartan.R;

/**
 * Base binding of the main_pro_message layout: the first Pro page's picture, title and description.
 */
public abstract class MainProMessageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBackground;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvDescription;

    /**
     * The three views arrive in the order background, title, description, matching the subclass's
     * slots 1 to 3.
     */
    protected MainProMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivBackground
            , android.widget.TextView tvTitle
            , android.widget.TextView tvDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackground = ivBackground;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
    }

    @NonNull
    public static MainProMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainProMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed; only root, attachToRoot and component vary between calls.
        return ViewDataBinding.<MainProMessageBinding>inflateInternal(inflater, R.layout.main_pro_message, root, attachToRoot, component);
    }

    public static MainProMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainProMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainProMessageBinding) bind(component, view, R.layout.main_pro_message);
    }
}
