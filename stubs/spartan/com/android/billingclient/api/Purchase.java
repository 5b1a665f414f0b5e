// Stand-in for Play billing's com.android.billingclient.api.Purchase (the served 4.0+ has no getSku;
// billing is a service that is not rebuilt): a purchase as the billing service reports it, in its
// JSON form.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final JSONObject json;

    /**
     * Takes no signature argument, unlike the library's Purchase(json, signature).
     */
    public Purchase(String jsonPurchaseInfo) throws JSONException {
        json = new JSONObject(jsonPurchaseInfo);
    }

    public String getSku() {
        return json.optString("productId");
    }
}
