/*
 * Implemented by SubscribeFragment, which hands itself to the plans layout's binding through
 * setListener.
 */
package com.soldeto.spartan.subscription;

import com.android.billingclient.api.SkuDetails;

/**
 * Clicks on the subscription screen: a length's row (its store details, null when the store gave
 * none) and the money-back link.
 */
public interface SubscribeListener {
    void onSubscribeClick(SkuDetails skuDetails);

    void onMoneyBackClick();
}
