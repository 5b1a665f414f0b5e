// Stand-in for Play billing's com.android.billingclient.api.BillingClient (billing is a service that
// is not rebuilt; the served 4.0+ has no Purchase.getSku). It connects at once and answers unpaid: it
// knows no SKU details, and a purchase flow ends cancelled. Only a test's own call (setSkuDetails,
// letPurchasesSucceed) changes that.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponse {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    private static final Map<String, SkuDetails> skuDetails = new LinkedHashMap<>();
    private static boolean purchasesSucceed = false;

    /** For tests only: the store knows this product (its price). */
    public static void setSkuDetails(SkuDetails details) {
        skuDetails.put(details.getSku(), details);
    }

    /** For tests only: purchase flows end paid (true) or cancelled (false, the default). */
    public static void letPurchasesSucceed(boolean succeed) {
        purchasesSucceed = succeed;
    }

    /** For tests only: back to unpaid. */
    public static void reset() {
        skuDetails.clear();
        purchasesSucceed = false;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready = false;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * isReady is already true before the setup callback runs, and no service is bound, so
     * onBillingServiceDisconnected is never called, unlike the library.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        handler.post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            SkuDetails details = skuDetails.get(sku);
            if (details != null && details.getType().equals(params.getSkuType())) found.add(details);
        }
        handler.post(() -> responseListener.onSkuDetailsResponse(BillingResponse.OK, found));
    }

    /**
     * No purchase screen opens; the outcome is only posted to the listener on the main looper, and
     * a paid Purchase holds just productId, without the token and order data the library reports.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!purchasesSucceed) {
            handler.post(() -> listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
            return BillingResponse.OK;
        }
        try {
            Purchase purchase = new Purchase(new JSONObject().put("productId", params.getSku()).toString());
            handler.post(() -> listener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(purchase)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return BillingResponse.OK;
    }
}
