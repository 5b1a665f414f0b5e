/*
 * Connects an activity to in-app billing through IabHelper. start sets up the helper, registers a
 * receiver for purchase updates and queries the presenter's SKUs. Owned SKUs are unlocked through
 * the presenter and reported through Actions, after inventory queries and after a purchase flow.
 * setPresenter must run before start, and the host must forward onActivityResult and call destroy
 * to unregister the receiver and dispose the helper.
 */
package com.mivemex.weight.fast.billing;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import com.mivemex.weight.fast.billing.util.IabBroadcastReceiver;
import com.mivemex.weight.fast.billing.util.IabHelper;
import com.mivemex.weight.fast.billing.util.IabResult;
import com.mivemex.weight.fast.billing.util.Inventory;
import com.mivemex.weight.fast.billing.util.Purchase;

import java.util.List;

public class BillingView implements BillingContract.View, IabBroadcastReceiver.IabBroadcastListener {

    private static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    /**
     * Request code for the purchase flow's activity result.
     */
    private static final int RC_REQUEST = 10001;
    private BillingContract.Presenter mPresenter;
    private Activity mActivity;
    private IabHelper mHelper;
    private IabBroadcastReceiver mBroadcastReceiver;
    private Actions mActions;

    /**
     * Callbacks to the host: purchaseFinished after at least one SKU was unlocked, onGotInventory
     * after every successful inventory query.
     */
    public interface Actions {
        void purchaseFinished();
        void onGotInventory(Inventory inv);
    }

    public BillingView(Activity activity, Actions actions) {
        this.mActivity = activity;
        this.mActions = actions;
    }

    @Override
    public void receivedBroadcast() {
        // A purchase changed outside the purchase flow, so ownership is queried again through the
        // same listener used at startup.
        mHelper.queryInventoryAsync(mGotInventoryListener);
    }

    IabHelper.QueryInventoryFinishedListener mGotInventoryListener
            = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result,
                                             Inventory inventory) {

            // destroy sets the helper to null, so a query finishing after teardown is ignored.
            if (mHelper == null) return;

            if (result.isFailure()) {
                return;
            }

            // purchaseFinished fires once however many SKUs are owned; if SKUs a and b are both
            // owned, both are unlocked but the host is notified once.
            boolean isPurchased = false;

            for (String sku : mPresenter.getSkuArray()) {
                Purchase purchase = inventory.getPurchase(sku);

                if (purchase != null) {
                    mPresenter.unlockPackage(sku);

                    isPurchased = true;
                }
            }

            if (isPurchased) {
                mActions.purchaseFinished();
            }

            // Reached on every successful query, whether or not anything was owned.
            mActions.onGotInventory(inventory);
        }
    };

    @Override
    public void setPresenter(BillingContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void start() {


        mHelper = new IabHelper(mActivity, base64EncodedPublicKey);


        mHelper.enableDebugLogging(false);

        mHelper.startSetup(new
                                   IabHelper.OnIabSetupFinishedListener() {
                                       public void onIabSetupFinished(IabResult result) {
                                           if (!result.isSuccess()) {
                                               return;
                                           }

                                           // destroy may have run while setup was pending.
                                           if (mHelper == null) return;

                                           mBroadcastReceiver = new IabBroadcastReceiver(BillingView.this);
                                           IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                                           mActivity.registerReceiver(mBroadcastReceiver, broadcastFilter);

                                           List<String> list = mPresenter.getSkuArray();

                                           // Ownership of the listed SKUs is checked as soon as
                                           // setup succeeds.
                                           mHelper.queryInventoryAsync(true, list,
                                                   mGotInventoryListener);
                                       }
                                   });
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mHelper == null) return false;
        // Returns false when billing was never started or is already destroyed, so the activity
        // handles the result itself.
        return mHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void destroy() {
        if (mBroadcastReceiver != null) {
            // The receiver exists only if setup succeeded.
            mActivity.unregisterReceiver(mBroadcastReceiver);
        }
        if (mHelper != null) {
            mHelper.dispose();
            mHelper = null;
        }
    }

    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
            = new IabHelper.OnIabPurchaseFinishedListener() {

        public void onIabPurchaseFinished(IabResult result,
                                          Purchase purchase) {
            if (mHelper == null) return;

            if (result.isFailure()) {
                return;
            }

            // Unlocks by the SKU on the returned purchase.
            mPresenter.unlockPackage(purchase.getSku());

            mActions.purchaseFinished();
        }
    };

    @Override
    public void clickPurchase(String sku) {
        // The outcome reaches mPurchaseFinishedListener once onActivityResult forwards the store's
        // reply.
        mHelper.launchPurchaseFlow(mActivity, sku, RC_REQUEST,
                mPurchaseFinishedListener, "");
    }

}
