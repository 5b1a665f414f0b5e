/*
 * Shows shop packages in a list, with a subscribe card at the top for a Pro edition user who has
 * no stored subscription. setItems builds the rows, getItemViewType picks the subscribe layout for
 * any SubscribeObj item, and onCreateViewHolder builds the matching holder. The subscription state
 * is read once, in the constructor, so a later change shows only in a new adapter.
 */
package com.soldeto.spartan.main.shop;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.soldeto.spartan.Injection;
import com.soldeto.spartan.SpartanApplication;
import com.soldeto.spartan.databinding.MainShopItemBinding;
import com.soldeto.spartan.databinding.MainShopSubscribeBinding;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;
import com.soldeto.spartan.util.recycler_view.GenericRecyclerViewAdapter;
import com.soldeto.spartan.util.subscribe.SubscribeObj;

import java.util.ArrayList;
import java.util.List;

/**
 * Package rows, under a subscribe card for a Pro edition user without a subscription.
 */
public class ShopAdapter extends GenericRecyclerViewAdapter<Object, ShopListener, BaseViewHolder, ShopAdapter> {

    private static final int TYPE_PACKAGE = 0;
    private static final int TYPE_SUBSCRIBE = 1;

    private final Activity mActivity;
    private final boolean mIsSub;

    public ShopAdapter(Activity activity) {
        super(activity);
        mActivity = activity;
        // True outside the Pro edition, so the card never appears there. Example: IS_PRO true and
        // isSub false gives false, and the card is shown.
        mIsSub = !SpartanApplication.getIS_PRO() || Injection.provideSharedPrefManager(activity).isSub();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SUBSCRIBE) {
            return new ShopPremiumViewHolder(mActivity, this, MainShopSubscribeBinding.inflate(layoutInflater, parent, false), listener);
        }
        return new ShopViewHolder(this, MainShopItemBinding.inflate(layoutInflater, parent, false), listener);
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a SubscribeObj is drawn as a package row.
        return items.get(position) instanceof SubscribeObj ? TYPE_SUBSCRIBE : TYPE_PACKAGE;
    }

    @Override
    public void setItems(List<Object> packages) {
        List<Object> items = new ArrayList<>();
        // The card goes at index 0, ahead of every package. An empty package list still gives one
        // row, the card.
        if (!mIsSub) items.add(new SubscribeObj());
        items.addAll(packages);
        super.setItems(items);
    }
}
