/*
 * Declares the typed binding for the main_pro_transformation layout, with five public final views:
 * the before and after ImageViews and the days, title and description TextViews. No variable is
 * bindable, so all content is written to these fields directly. Each inflate or bind overload
 * without a component forwards with DataBindingUtil.getDefaultComponent() to one that creates the
 * binding for R.layout.main_pro_transformation.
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
 * Base binding of the main_pro_transformation layout: before and after pictures with their texts.
 */
public abstract class MainProTransformationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBefore;
    @NonNull
    public final android.widget.ImageView ivAfter;
    @NonNull
    public final android.widget.TextView tvDays;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvDescription;

    /**
     * The five views come in the order before, after, days, title, description; the subclass
     * passes them from slots 1 to 5 in that order.
     */
    protected MainProTransformationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivBefore
            , android.widget.ImageView ivAfter
            , android.widget.TextView tvDays
            , android.widget.TextView tvTitle
            , android.widget.TextView tvDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBefore = ivBefore;
        this.ivAfter = ivAfter;
        this.tvDays = tvDays;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
    }

    @NonNull
    public static MainProTransformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any custom binding component is applied without the
        // caller passing it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainProTransformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainProTransformationBinding>inflateInternal(inflater, R.layout.main_pro_transformation, root, attachToRoot, component);
    }

    public static MainProTransformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainProTransformationBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing R.layout.main_pro_transformation makes the library build this layout's binding
        // for the given view tree.
        return (MainProTransformationBinding) bind(component, view, R.layout.main_pro_transformation);
    }
}
