/*
 * Wraps a BillingClient for one activity and reports back through BillingUpdatesListener. start()
 * connects, and only a successful setup marks the service connected and calls the listener's
 * onBillingClientSetupFinished. onBuyClick opens the store's purchase flow. Its result comes back
 * through onPurchasesUpdated, because this class is the client's purchases listener. Successful
 * purchases go first to the listener and are then uploaded in the background through
 * UserRepository.
 */
package com.soldeto.spartan.util.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.soldeto.spartan.Injection;
import com.soldeto.spartan.data.source.UserRepository;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Play billing for a screen that sells: connects on start(), asks for prices, starts a purchase and
 * hands the bought purchases to the listener and reports them to the server. A cancelled or failed
 * purchase is not handed on.
 */
public class BillingManager implements PurchasesUpdatedListener {

    private final Activity mActivity;
    private final BillingUpdatesListener mUpdatesListener;
    private final BillingClient mBillingClient;
    /**
     * True only between a successful setup and a disconnect; callers check it before a purchase.
     */
    private boolean mIsServiceConnected = false;

    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onPurchasesUpdated(List<Purchase> purchases);
    }

    public BillingManager(Activity activity, BillingUpdatesListener updatesListener) {
        mActivity = activity;
        mUpdatesListener = updatesListener;
        // Passing this as the listener routes every purchase result to onPurchasesUpdated below.
        mBillingClient = BillingClient.newBuilder(activity).setListener(this).build();
    }

    public void start() {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                // A failed setup leaves the flag false, and the listener never hears of it.
                if (responseCode == BillingClient.BillingResponse.OK) {
                    mIsServiceConnected = true;
                    mUpdatesListener.onBillingClientSetupFinished();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Nothing here reconnects; only another start() does.
                mIsServiceConnected = false;
            }
        });
    }

    public boolean isServiceConnected() {
        return mIsServiceConnected;
    }

    public void querySkuDetails(String itemType, List<String> skuList, SkuDetailsResponseListener listener) {
        mBillingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skuList).setType(itemType).build(), listener);
    }

    /**
     * This form buys an in-app product; subscriptions must pass SkuType.SUBS.
     */
    public void onBuyClick(String sku) {
        onBuyClick(sku, BillingClient.SkuType.INAPP);
    }

    public void onBuyClick(String sku, String itemType) {
        mBillingClient.launchBillingFlow(mActivity, BillingFlowParams.newBuilder().setSku(sku).setType(itemType).build());
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // The listener is called before the upload is queued, on the thread that delivered the
        // result.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            mUpdatesListener.onPurchasesUpdated(purchases);
            reportPurchases(purchases);
        }
    }

    /** Tells the server of each purchase (UserRepository sends a sku once); offline, a later purchase retries. */
    private void reportPurchases(List<Purchase> purchases) {
        // Built from the application context; the task captures only it and the list, not the
        // activity.
        UserRepository users = new UserRepository(mActivity.getApplicationContext());
        Injection.provideAppExecutors().diskIO().execute(() -> {
            for (Purchase purchase : purchases) {
                try {
                    // runBlocking calls the suspending setPurchase from Java on the disk thread.
                    // Each purchase has its own try, so one failure is logged and the rest still
                    // go.
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.setPurchase(purchase, c));
                } catch (Exception e) {
                    Log.e("Purchase", e.toString());
                }
            }
        });
    }
}
