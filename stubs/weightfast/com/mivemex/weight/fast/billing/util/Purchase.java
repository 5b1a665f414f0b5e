// Stand-in for the in-app billing helper's purchase (see IabHelper).
package com.mivemex.weight.fast.billing.util;

public class Purchase {
    private final String mSku;

    Purchase(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }
}
