/*
 * Holds the SKUs a billing view should query and forwards unlock requests to the package methods
 * of the database controller; start does nothing.
 */
package com.mivemex.weight.fast.billing;

import com.mivemex.weight.fast.data.DatabaseController;

import java.util.ArrayList;
import java.util.List;

public class BillingPresenter implements BillingContract.Presenter {

    private DatabaseController mDB;
    private List<String> mSkuArray;

    public BillingPresenter(DatabaseController db, String sku) {
        mDB = db;

        mSkuArray = new ArrayList<>();
        mSkuArray.add(sku);
    }

    public BillingPresenter(DatabaseController db, List<String> skuArray) {
        mDB = db;
        // The list is stored as given, so later changes by the caller show up in getSkuArray.
        mSkuArray = skuArray;
    }

    @Override
    public void start() {

    }

    @Override
    public void unlockPackage(String sku) {
        mDB.getPackageMethods().unlock(sku);
    }

    @Override
    public List<String> getSkuArray() {
        return mSkuArray;
    }
}
