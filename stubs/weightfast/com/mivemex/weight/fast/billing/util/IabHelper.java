// Stand-in for the in-app billing helper (Play billing v3), a billing service that can't answer
// here. It answers unpaid: setup succeeds, the inventory owns nothing and knows no prices, and the
// purchase flow is cancelled. Only a test's own call (setOwned, setPrice, letPurchasesSucceed) changes that.
package com.mivemex.weight.fast.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IabHelper {
    private static final Set<String> owned = new HashSet<>();
    private static final Map<String, String> prices = new HashMap<>();
    private static boolean purchasesSucceed = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean disposed = false;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    /**
     * Both arguments are ignored; the billing helper binds to the store's billing service and
     * checks purchase signatures with the key.
     */
    public IabHelper(Context context, String base64PublicKey) {
    }

    /** For tests only: the store reports this SKU as owned. */
    public static void setOwned(String sku) {
        owned.add(sku);
    }

    /** For tests only: the store knows this SKU's price. */
    public static void setPrice(String sku, String price) {
        prices.put(sku, price);
    }

    /** For tests only: purchase flows end paid (true) or cancelled (false, the default). */
    public static void letPurchasesSucceed(boolean succeed) {
        purchasesSucceed = succeed;
    }

    /** For tests only: back to unpaid. */
    public static void reset() {
        owned.clear();
        prices.clear();
        purchasesSucceed = false;
    }

    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        post(new Runnable() {
            public void run() {
                listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
            }
        });
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        queryInventoryAsync(true, null, listener);
    }

    public void queryInventoryAsync(boolean querySkuDetails, final List<String> moreSkus,
                                    final QueryInventoryFinishedListener listener) {
        final Inventory inventory = new Inventory();
        for (String sku : owned) {
            inventory.addPurchase(new Purchase(sku));
        }
        if (querySkuDetails && moreSkus != null) {
            for (String sku : moreSkus) {
                if (prices.containsKey(sku)) {
                    inventory.addSkuDetails(new SkuDetails(sku, prices.get(sku)));
                }
            }
        }
        post(new Runnable() {
            public void run() {
                listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), inventory);
            }
        });
    }

    /**
     * No setup check here; the billing helper throws IllegalStateException when called before
     * setup finishes.
     */
    public void launchPurchaseFlow(Activity act, final String sku, int requestCode,
                                   final OnIabPurchaseFinishedListener listener, String extraData) {
        final boolean paid = purchasesSucceed;
        if (paid) {
            owned.add(sku);
        }
        post(new Runnable() {
            public void run() {
                if (paid) {
                    listener.onIabPurchaseFinished(new IabResult(0, "Success"), new Purchase(sku));
                } else {
                    listener.onIabPurchaseFinished(new IabResult(-1005, "User canceled."), null);
                }
            }
        });
    }

    /**
     * Always false; the billing helper returns true for its own purchase request code, finishing
     * the purchase.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
        // The billing helper also unbinds from the billing service here.
        disposed = true;
    }

    private void post(final Runnable runnable) {
        handler.post(new Runnable() {
            public void run() {
                if (!disposed) {
                    runnable.run();
                }
            }
        });
    }
}
