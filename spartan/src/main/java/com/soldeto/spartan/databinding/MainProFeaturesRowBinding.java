/*
 * Declares the typed binding for one main_pro_features_row, exposing the icon ImageView and the
 * text TextView as public final fields. Nothing is bindable, so the row's content is written
 * straight onto these two views. The overloads without a component forward with
 * DataBindingUtil.getDefaultComponent() to the ones that build the binding for
 * R.layout.main_pro_features_row.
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
 * Base binding of the main_pro_features_row layout: one Pro feature, its icon and text.
 */
public abstract class MainProFeaturesRowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvText;

    /**
     * Takes the views in the order icon, text, matching the subclass's slots 1 and 2.
     */
    protected MainProFeaturesRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivIcon
            , android.widget.TextView tvText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvText = tvText;
    }

    @NonNull
    public static MainProFeaturesRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainProFeaturesRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot false, the parent only supplies layout parameters and the
        // row is not added to it.
        return ViewDataBinding.<MainProFeaturesRowBinding>inflateInternal(inflater, R.layout.main_pro_features_row, root, attachToRoot, component);
    }

    public static MainProFeaturesRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainProFeaturesRowBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing R.layout.main_pro_features_row makes the library build the row's binding for the
        // given view tree.
        return (MainProFeaturesRowBinding) bind(component, view, R.layout.main_pro_features_row);
    }
}
