/*
 * Shows one PackageItem row of the shop list by handing the item and the ShopListener to the
 * generated data binding.
 */
package com.soldeto.spartan.main.shop;

import android.content.Context;

import com.soldeto.spartan.data.PackageItem;
import com.soldeto.spartan.databinding.MainShopItemBinding;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;

public class ShopViewHolder extends BaseViewHolder<PackageItem, ShopAdapter, ShopListener> {

    private MainShopItemBinding mBinding;

    public ShopViewHolder(ShopAdapter adapter, MainShopItemBinding binding, ShopListener listener) {
        super(adapter, binding.getRoot(), listener);
        mBinding = binding;
        // Set once per holder, so the layout's click handlers reach the same listener for every
        // item later bound to it.
        mBinding.setListener(listener);
    }

    @Override
    public void onBind(PackageItem packageItem, Context context) {
        mBinding.setPackageItem(packageItem);
    }
}
