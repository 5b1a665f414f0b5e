/*
 * Feeds the shop list from a ShopLoader and reports empty results back to the Shop fragment. The
 * constructor starts loader 3 on the fragment's LoaderManager. onCreateLoader builds the loader
 * with the database taken from the hosting activity. Each finished load replaces the list,
 * refreshes the rows and toggles the empty message. updateList restarts the same loader id to
 * query again.
 */
package com.mivemex.weight.fast.ui.Activities.Main.Fragments.Shop;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mivemex.weight.fast.Objects.ContentObjects.Package.PackageObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.databinding.MainShopRowBinding;
import com.mivemex.weight.fast.ui.Activities.Main.Main;
import com.mivemex.weight.fast.ui.Animations.FadeAnimations;

import java.util.ArrayList;

class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LoaderManager.LoaderCallbacks<ArrayList<PackageObject>> {

    private Activity activity;
    private LayoutInflater inflater;
    private ArrayList<PackageObject> packagesArray = new ArrayList<>();
    private Shop mShop;


    ShopAdapter(Activity activity, Shop shop) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        mShop = shop;
        // Id 3 must match the one in updateList, so a restart replaces this loader instead of
        // starting a second one.
        mShop.getLoaderManager().initLoader(3, null, this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopHolder(activity,(MainShopRowBinding) DataBindingUtil.inflate(inflater,R.layout.main_shop_row,parent,false),inflater);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ShopHolder)holder).bind(packagesArray.get(position));
    }

    @Override
    public int getItemCount() {
        return packagesArray.size();
    }

    public void updateList() {
        mShop.getLoaderManager().restartLoader(3,null,this);
    }

    @Override
    public Loader<ArrayList<PackageObject>> onCreateLoader(int id, Bundle args) {
        // Casts the activity to Main to reach its database controller, so a host of any other type
        // throws ClassCastException.
        return new ShopLoader(activity,((Main)activity).getDb());
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<PackageObject>> loader, ArrayList<PackageObject> data) {
        // When the list on screen is empty (first load, or after an empty result), a plain
        // notifyDataSetChanged is used. Otherwise API 21+ refreshes through
        // FadeAnimations.refreshRecyclerView on the fragment's RecyclerView.
        if (packagesArray.size() == 0){
            packagesArray = data;
            this.notifyDataSetChanged();
        } else {
            packagesArray = data;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                FadeAnimations.refreshRecyclerView(mShop.getRecyclerView(),this);
            } else {
                this.notifyDataSetChanged();
            }
        }
        Log.e("komad",packagesArray.size() + "");
        // An empty result shows the fragment's no-packages message; any rows hide it.
        if (packagesArray.size() == 0){
            mShop.message(true);
        } else {
            mShop.message(false);
        }
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<PackageObject>> loader) { }
}
