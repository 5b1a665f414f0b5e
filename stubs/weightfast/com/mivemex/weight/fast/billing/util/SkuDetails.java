// Stand-in for the in-app billing helper's SKU details (see IabHelper).
package com.mivemex.weight.fast.billing.util;

public class SkuDetails {
    private final String mSku;
    private final String mPrice;

    SkuDetails(String sku, String price) {
        mSku = sku;
        mPrice = price;
    }

    public String getSku() {
        return mSku;
    }

    public String getPrice() {
        return mPrice;
    }
}
