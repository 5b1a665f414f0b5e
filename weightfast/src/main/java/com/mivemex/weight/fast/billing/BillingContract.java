/*
 * Pairs a billing view, which runs the store connection, purchase launches and activity results,
 * with a presenter that supplies SKUs and records unlocked packages.
 */
package com.mivemex.weight.fast.billing;

import android.content.Intent;

import com.mivemex.weight.fast.ui.util.mvp.BasePresenter;
import com.mivemex.weight.fast.ui.util.mvp.BaseView;

import java.util.List;

public interface BillingContract {

    interface View extends BaseView<Presenter> {

        void start();

        /**
         * Returns whether billing consumed the result.
         */
        boolean onActivityResult(int requestCode, int resultCode, Intent data);

        void destroy();

        void clickPurchase(String sku);
    }

    interface Presenter extends BasePresenter {

        List<String> getSkuArray();

        void unlockPackage(String sku);
    }
}
