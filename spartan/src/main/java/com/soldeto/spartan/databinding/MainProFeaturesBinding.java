/*
 * Declares the typed binding for the main_pro_features layout. Its background ImageView, title
 * TextView and RecyclerView list are exposed as public final fields, assigned once by the
 * constructor. No variable is bindable, so callers fill these views or give the list its adapter
 * directly. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * ones that build the binding for R.layout.main_pro_features.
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
 * Base binding of the main_pro_features layout: the Pro features page with its list of features.
 */
public abstract class MainProFeaturesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBackground;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    /**
     * Takes the views in the order background, title, list; the subclass supplies them from its
     * mapped slots 1, 2 and 3.
     */
    protected MainProFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivBackground
            , android.widget.TextView tvTitle
            , androidx.recyclerview.widget.RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackground = ivBackground;
        this.tvTitle = tvTitle;
        this.list = list;
    }

    @NonNull
    public static MainProFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainProFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the root only supplies layout parameters, and the new view is
        // not added to it.
        return ViewDataBinding.<MainProFeaturesBinding>inflateInternal(inflater, R.layout.main_pro_features, root, attachToRoot, component);
    }

    public static MainProFeaturesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainProFeaturesBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing R.layout.main_pro_features makes the library build this layout's binding for the
        // given view tree.
        return (MainProFeaturesBinding) bind(component, view, R.layout.main_pro_features);
    }
}
