/*
 * Fragment that lists shop packages in a RecyclerView and shows an empty-state message when there
 * are none. onCreateView inflates the list layout, finds the message views and attaches a
 * ShopAdapter. The adapter loads packages through a loader and calls message with the outcome. The
 * list is reloaded through adapter.updateList in two cases: when onActivityResult sees request
 * code CODE with RESULT_OK, or when the page becomes visible after setUpdate(true) has been
 * called.
 */
package com.mivemex.weight.fast.ui.Activities.Main.Fragments.Shop;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivemex.weight.fast.R;

public class Shop extends Fragment {

    /**
     * The request code ShopHolder passes when it opens a package; onActivityResult compares
     * against it before reloading.
     */
    public static final int CODE = 32;

    // general
    private RecyclerView recyclerView;
    /**
     * Pending-refresh flag, set from outside through setUpdate and consumed in setUserVisibleHint.
     */
    private boolean mUpdate = false;

    //message
    private ViewGroup mViewGroup;
    private TextView textViewTitle,textViewDes;
    private ImageView imageView;

    // adapter
    private ShopAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_list,container,false);

        recyclerView = view.findViewById(R.id.recyclerView_main);

        // message
        mViewGroup = view.findViewById(R.id.container_messageFragment);
        textViewTitle = mViewGroup.findViewById(R.id.textView_title_messageFragment);
        textViewDes = mViewGroup.findViewById(R.id.textView_des_messageFragment);
        imageView = mViewGroup.findViewById(R.id.imageView_messageFragment);

        adapter = new ShopAdapter(getActivity(),this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }

    /**
     * true fades in the no-packages title, description and cart icon. false hides the container
     * with GONE so it takes no layout space.
     */
    public void message(boolean message) {
        if (message){
            textViewTitle.setText(R.string.shop_noPackages_title);
            textViewDes.setText(R.string.shop_noPackages_des);
            imageView.setImageResource(R.drawable.ic_shopping_cart);
            // Alpha is set to zero before the view becomes visible, so it does not show at full
            // opacity for a frame before the 250 ms fade starts.
            mViewGroup.setAlpha(0f);
            mViewGroup.setVisibility(View.VISIBLE);

            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mViewGroup,"alpha",0f,1f);
            objectAnimator.setDuration(250);
            objectAnimator.start();
        } else {
            mViewGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CODE && resultCode == Activity.RESULT_OK) {
            adapter.updateList();
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mUpdate){
            // The flag is cleared before reloading, so each setUpdate(true) causes at most one
            // refresh, the next time the page becomes visible.
            mUpdate = false;
            adapter.updateList();
        }
    }


    public void setUpdate(boolean mUpdate){
        this.mUpdate = mUpdate;
    }
}
