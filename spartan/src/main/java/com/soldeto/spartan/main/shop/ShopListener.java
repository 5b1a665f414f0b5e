/*
 * Adds the price button's click to the shared row listener; the click hands over both the package
 * and the clicked view.
 */
package com.soldeto.spartan.main.shop;

import android.view.View;

import com.soldeto.spartan.data.PackageItem;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;

/**
 * Shop row clicks: the row opens the package, its price button buys it.
 */
public interface ShopListener extends BaseRecyclerListener<PackageItem> {
    void onPurchaseClick(PackageItem packageItem, View view);
}
