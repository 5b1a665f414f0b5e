/*
 * Abstract base for the to_pro_act screen. It exposes five views from the layout and one bindable
 * image string, with static factories that inflate or bind R.layout.to_pro_act. setImage is
 * abstract, so the implementing class decides how a new value reaches the views; getImage returns
 * the stored value, which is null until set. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.soldeto.spartan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.soldeto.spartan.R;

public abstract class ToProActBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.button.MaterialButton btSkip;
    public final com.google.android.material.button.MaterialButton btToPro;
    public final android.widget.ImageView ivAppImage;
    public final android.widget.ImageView ivSkip;
    public final android.widget.TextView tvTitle;
    /**
     * This field is protected so the implementing setter can write it; it is read again only
     * through getImage.
     */
    @Bindable
    protected String mImage;

    /**
     * The subclass supplies the five views from its mapped slots; the order here has to match its
     * casts.
     */
    protected ToProActBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btSkip, com.google.android.material.button.MaterialButton btToPro, android.widget.ImageView ivAppImage, android.widget.ImageView ivSkip, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSkip = btSkip;
        this.btToPro = btToPro;
        this.ivAppImage = ivAppImage;
        this.ivSkip = ivSkip;
        this.tvTitle = tvTitle;
    }
    public abstract void setImage(@Nullable String Image);
    @Nullable
    public String getImage() {
        return mImage;
    }
    @NonNull
    public static ToProActBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToProActBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.to_pro_act; the cast holds only when that layout maps to this binding
        // type.
        return (ToProActBinding)inflateInternal(inflater, R.layout.to_pro_act, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ToProActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToProActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root and attachToRoot false, the returned root view is left for the caller
        // to attach.
        return (ToProActBinding)inflateInternal(inflater, R.layout.to_pro_act, null, false, bindingComponent);
    }
    @NonNull
    public static ToProActBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToProActBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to an already inflated view, which must come from to_pro_act.
        return (ToProActBinding)bind(bindingComponent, view, R.layout.to_pro_act);
    }
}
