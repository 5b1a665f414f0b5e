/*
 * Formats a subscription row's texts from the store's SkuDetails and the plan length.
 */
package com.soldeto.spartan.subscription;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.android.billingclient.api.SkuDetails;
import com.soldeto.spartan.R;

/**
 * Binding adapters of a subscription length's row. Without store details the row shows no price
 * and no trial.
 */
public class SubscribeBinding {

    @BindingAdapter("app:monthDes")
    public static void bindMonthDes(TextView view, SkuDetails skuDetails) {
        // The store's trial period string is passed into the subscribe_trial format as it comes.
        view.setText(skuDetails == null ? null
                : view.getContext().getString(R.string.subscribe_trial, skuDetails.getFreeTrialPeriod()));
    }

    @BindingAdapter("app:monthDes")
    public static void bindMonthDes(TextView view, int months) {
        // One month uses its own string; any other count, for example 12, goes into the plural
        // format.
        view.setText(months == 1 ? view.getContext().getString(R.string.subscribe_month)
                : view.getContext().getString(R.string.subscribe_months, months));
    }

    @BindingAdapter({"app:price", "app:months"})
    public static void bindPrice(TextView view, SkuDetails skuDetails, int months) {
        // The price text is the store's formatted price.
        view.setText(skuDetails == null ? null : skuDetails.getPrice());
    }
}
