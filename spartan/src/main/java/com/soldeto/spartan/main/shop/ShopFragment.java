/*
 * Hosts the shop list screen: it binds ShopViewModel to the layout, starts it, and attaches a
 * ShopAdapter whose clicks come back here through ShopListener. Clicks are not handled here but
 * turned into view-model events, an item click carrying the package id and a purchase click
 * carrying its SKU, for observers to act on. The adapter is attached in onActivityCreated, after
 * onCreateView has created the binding it uses.
 */
package com.soldeto.spartan.main.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soldeto.spartan.R;
import com.soldeto.spartan.ViewModelFactory;
import com.soldeto.spartan.data.PackageItem;
import com.soldeto.spartan.databinding.MainShopFragBinding;
import com.soldeto.spartan.main.MainFragment;

public class ShopFragment extends MainFragment implements ShopListener {

    private ShopViewModel mViewModel;

    private ShopAdapter mAdapter;

    private MainShopFragBinding mBinding;

    public static ShopFragment newInstance() {
        return new ShopFragment();
    }

    @Override
    public int getTitle() {
        return R.string.title_premium;
    }

    @Override
    public MainFragment.FabModel getFab() {
        // This screen shows no floating action button.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = MainShopFragBinding.inflate(inflater, container, false);
        // Obtained against the activity, so other screens asking the factory with the same
        // activity can reach this instance and its events.
        mViewModel = ViewModelFactory.obtainViewModel(getActivity(), ShopViewModel.class);
        mBinding.setViewmodel(mViewModel);
        // start runs every time the view is created; the view model decides whether a reload is
        // needed.
        mViewModel.start();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupAdapter();
    }

    private void setupAdapter() {
        mBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ShopAdapter(getActivity());
        mAdapter.setListener(this);
        mBinding.list.setAdapter(mAdapter);

    }

    @Override
    public void onItemClick(PackageItem packageItem, View view) {
        mViewModel.getOpenPackageEvent().setValue(packageItem.getId());
    }

    @Override
    public void onPurchaseClick(PackageItem packageItem, View view) {
        mViewModel.getPurchasedStartEvent().setValue(packageItem.getSku());
    }
}
