/*
 * Shows the subscription screen and sells its four subscriptions through BillingManager.
 * onCreateView builds the Pro pager, binds the plans layout to this fragment as its
 * SubscribeListener and starts billing. When the store connects, onBillingClientSetupFinished asks
 * for the four SKUs' details and binds them as one SubscribeItem4, in SKUS order. A click on a row
 * that has details opens the buy flow. A purchase that comes back for any SKU in SKUS marks the
 * user subscribed and finishes the activity.
 */
package com.soldeto.spartan.subscription;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.soldeto.spartan.Injection;
import com.soldeto.spartan.R;
import com.soldeto.spartan.data.source.ProRepository;
import com.soldeto.spartan.databinding.SubscribeItem4Binding;
import com.soldeto.spartan.main.pro.ProAdapter;
import com.soldeto.spartan.main.pro.ProBinding;
import com.soldeto.spartan.util.billing.BillingManager;

import java.util.Arrays;
import java.util.List;

/**
 * The subscription screen (SpartanActivity code 12): the Pro pages, unless the user came to buy
 * straight away, above the four subscription lengths with their store prices. A bought
 * subscription sets the subscribed flag and ends the screen with RESULT_OK.
 */
public class SubscribeFragment extends Fragment implements SubscribeListener, BillingManager.BillingUpdatesListener {

    /** The subscriptions' SKUs: 1, 3, 6 and 12 months. */
    public static final List<String> SKUS = Arrays.asList("sub_1_month", "sub_3_months", "sub_6_months", "sub_12_months");

    /**
     * Arguments key. requireArguments() in onCreateView throws when the fragment wasn't built
     * through newInstance, so create it there.
     */
    private static final String ARG_PURCHASE = "purchase";

    /**
     * Set in onCreateView and read later by the SKU details callback.
     */
    private SubscribeItem4Binding mBinding;
    private BillingManager mBillingManager;

    public static SubscribeFragment newInstance(boolean purchase) {
        SubscribeFragment fragment = new SubscribeFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PURCHASE, purchase);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.subscribe_frag, container, false);
        ViewPager2 pager = root.findViewById(R.id.pager);
        LinearLayout indicator = root.findViewById(R.id.indicator);
        // When true, the pager is hidden and neither it nor the indicator is bound.
        if (requireArguments().getBoolean(ARG_PURCHASE)) {
            pager.setVisibility(View.GONE);
        } else {
            pager.setAdapter(new ProAdapter(requireContext()));
            ProBinding.bindProPager(pager, new ProRepository(requireContext()).getProObjects());
            ProBinding.bindPagerIndicator(indicator, pager.getAdapter().getItemCount());
            pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    ProBinding.bindSelectedPage(indicator, position);
                }
            });
        }

        mBinding = SubscribeItem4Binding.inflate(inflater, root.findViewById(R.id.plans), true);
        mBinding.setListener(this);

        mBillingManager = new BillingManager(requireActivity(), this);
        mBillingManager.start();
        return root;
    }

    @Override
    public void onBillingClientSetupFinished() {
        mBillingManager.querySkuDetails(BillingClient.SkuType.SUBS, SKUS, (responseCode, skuDetailsList) -> {
            // Indexed like SKUS, so each detail lands in its own slot whatever order the store
            // returns them in. For example, a reply with only sub_12_months and sub_1_month fills
            // slots 3 and 0 and leaves the 3 and 6 month slots null. A failed query leaves all
            // four null, and SKUs not in SKUS are dropped.
            SkuDetails[] details = new SkuDetails[SKUS.size()];
            if (responseCode == BillingClient.BillingResponse.OK && skuDetailsList != null) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    int index = SKUS.indexOf(skuDetails.getSku());
                    if (index >= 0) details[index] = skuDetails;
                }
            }
            mBinding.setItem(new SubscribeItem4(details[0], details[1], details[2], details[3]));
        });
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        // Only the first purchase whose SKU is in SKUS counts. The return keeps setIsSub from
        // running once per matching purchase.
        for (Purchase purchase : purchases) {
            if (SKUS.contains(purchase.getSku())) {
                Activity activity = requireActivity();
                // The result and finish run in setIsSub's callback, not right after the call.
                Injection.provideSharedPrefManager(activity).setIsSub(true, () -> {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                });
                return;
            }
        }
    }

    @Override
    public void onSubscribeClick(SkuDetails skuDetails) {
        // A row without store details has nothing to buy.
        if (skuDetails != null && mBillingManager.isServiceConnected()) {
            // With the service disconnected the click does nothing. SUBS matches the type the SKUs
            // were queried with.
            mBillingManager.onBuyClick(skuDetails.getSku(), BillingClient.SkuType.SUBS);
        }
    }

    @Override
    public void onMoneyBackClick() {
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.subscribe_moneyBack)
                .setMessage(R.string.subscribe_moneyBackDescription)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
