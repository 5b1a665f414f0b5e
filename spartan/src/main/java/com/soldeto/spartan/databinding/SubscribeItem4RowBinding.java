/*
 * Abstract base for one subscription row. It holds three views from the layout and four bindable
 * values (month count, SkuDetails, best flag, listener), and offers static factories that inflate
 * or bind subscribe_item_4_row. The setters are abstract, so the implementing class decides how
 * each value marks itself dirty and reaches the views; the getters return the last stored value,
 * which is null until set. The factories without a component argument forward to the deprecated
 * overloads using DataBindingUtil's default component.
 */
package com.soldeto.spartan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.soldeto.spartan.R;

public abstract class SubscribeItem4RowBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.LinearLayout llTrial;
    public final android.widget.TextView tvDes;
    public final android.widget.TextView tvTitle;
    /**
     * These fields are protected so the implementing setters can write them; nothing here updates
     * the views.
     */
    @Bindable
    protected Integer mMonths;
    @Bindable
    protected com.android.billingclient.api.SkuDetails mSkuDetails;
    @Bindable
    protected Boolean mBest;
    @Bindable
    protected com.soldeto.spartan.subscription.SubscribeListener mListener;

    /**
     * The three views are supplied by the subclass from its mapped slots; _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected SubscribeItem4RowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llTrial, android.widget.TextView tvDes, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTrial = llTrial;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }
    public abstract void setMonths(@Nullable Integer Months);
    @Nullable
    public Integer getMonths() {
        return mMonths;
    }
    public abstract void setSkuDetails(@Nullable com.android.billingclient.api.SkuDetails SkuDetails);
    @Nullable
    public com.android.billingclient.api.SkuDetails getSkuDetails() {
        return mSkuDetails;
    }
    public abstract void setBest(@Nullable Boolean Best);
    @Nullable
    public Boolean getBest() {
        return mBest;
    }
    public abstract void setListener(@Nullable com.soldeto.spartan.subscription.SubscribeListener Listener);
    @Nullable
    public com.soldeto.spartan.subscription.SubscribeListener getListener() {
        return mListener;
    }
    @NonNull
    public static SubscribeItem4RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SubscribeItem4RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.subscribe_item_4_row and returns its binding; the cast
        // holds only when that layout maps to this type.
        return (SubscribeItem4RowBinding)inflateInternal(inflater, R.layout.subscribe_item_4_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SubscribeItem4RowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SubscribeItem4RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root and attachToRoot false, the caller must add the returned root view to a
        // parent.
        return (SubscribeItem4RowBinding)inflateInternal(inflater, R.layout.subscribe_item_4_row, null, false, bindingComponent);
    }
    @NonNull
    public static SubscribeItem4RowBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SubscribeItem4RowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view that is already inflated; the view must come from subscribe_item_4_row,
        // or the cast fails.
        return (SubscribeItem4RowBinding)bind(bindingComponent, view, R.layout.subscribe_item_4_row);
    }
}
