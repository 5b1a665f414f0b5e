/*
 * Renders the subscription card in the shop list and wires every click on it to open the subscribe
 * screen through SpartanActivity. The subscribe button passes true as the third argument, while
 * the learn-more button and a tap anywhere else on the card pass false.
 */
package com.soldeto.spartan.main.shop;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.soldeto.spartan.SpartanActivity;
import com.soldeto.spartan.databinding.MainShopSubscribeBinding;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;
import com.soldeto.spartan.util.recycler_view.GenericRecyclerViewAdapter;

public class ShopPremiumViewHolder extends BaseViewHolder {

    private MainShopSubscribeBinding mBinding;

    public ShopPremiumViewHolder(Activity activity, GenericRecyclerViewAdapter adapter, MainShopSubscribeBinding binding, BaseRecyclerListener listener) {
        super(adapter, binding.getRoot(), listener);
        mBinding = binding;
        mBinding.btSubscribe.setOnClickListener(v -> SpartanActivity.Companion.startActivitySubscribe(activity, 12, true, 105));
        mBinding.btLearnMore.setOnClickListener(v -> SpartanActivity.Companion.startActivitySubscribe(activity, 12, false, 105));
        mBinding.getRoot().setOnClickListener(v -> SpartanActivity.Companion.startActivitySubscribe(activity, 12, false, 105));
    }

    @Override
    public void onBind(Object o, Context context) {
        // Only loads the bundled card image with Glide; the item passed in is not read.
        Glide.with(context).load("//android_asset/sub/card.jpg").into(mBinding.ivImage);
    }
}
