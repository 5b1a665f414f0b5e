/*
 * Shows a purchasable package and runs its in-app purchase. The launcher opens it for a result
 * with a slide-up animation, the fragment starts loading the package, and the ViewModel's events
 * then start BillingManager and request the price. The price text doubles as the buy button. When
 * a purchase for the package's SKU arrives, the package is unlocked through the repository,
 * RESULT_OK is set and a dialog is shown; dismissing the dialog closes the screen.
 */
package com.soldeto.spartan.view_package;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.soldeto.spartan.R;
import com.soldeto.spartan.ViewModelFactory;
import com.soldeto.spartan.action.ActionAnimD;
import com.soldeto.spartan.base.BaseActivity;
import com.soldeto.spartan.databinding.ViewPackageActBinding;
import com.soldeto.spartan.util.ActivityUtils;
import com.soldeto.spartan.util.billing.BillingManager;

import java.util.ArrayList;
import java.util.List;

public class ViewPackageActivity extends BaseActivity implements BillingManager.BillingUpdatesListener{

    private ViewPackageActBinding mBinding;
    private ViewPackageViewModel mViewModel;

    private BillingManager mBillingManager;

    public static void startActivity(Activity activity, long id) {
        Intent intent = new Intent(activity, ViewPackageActivity.class);

        intent.putExtra("id", id);

        // Request code 103 lets the caller match the result that is set after a purchase unlocks
        // the package.
        activity.startActivityForResult(intent, 103);
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.view_package_act);

        ActivityUtils.disableRotationOnPhones(this);

        // This activity is passed as both the context and the BillingUpdatesListener, so setup and
        // purchase updates come back to onBillingClientSetupFinished and onPurchasesUpdated.
        mBillingManager = new BillingManager(this, this);

        setupToolbar();

        setupViewFragment();

        mViewModel = ViewModelFactory.obtainViewModel(this, ViewPackageViewModel.class);

        mBinding.setViewModel(mViewModel);

        mBinding.tvPrice.setOnClickListener(view -> {
            // Clicks are ignored until the billing service is connected; the SKU is read from the
            // loaded package, which must already be set.
            if (mBillingManager.isServiceConnected()) {
                mBillingManager.onBuyClick(mViewModel.mPackageItem.get().getSku());
            }
        });

        // The billing client is started only after the package has loaded. The SKU event also
        // tries getPrice, which needs both the package and a connected service.
        mViewModel.getOnPackageGetEvent()
                .observe(this, aVoid -> mBillingManager.start());

        mViewModel.getOnSkuEvent().observe(this, sku -> getPrice());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit with a slide-down that mirrors the slide-up used on launch.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void setupToolbar() {
        setSupportActionBar(mBinding.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
    }

    private void setupViewFragment() {
        ViewPackageFragment viewFragment = (ViewPackageFragment) getSupportFragmentManager()
                .findFragmentById(mBinding.container.getId());

        if (viewFragment == null) {
            long id = getIntent().getLongExtra("id", 0);

            viewFragment = ViewPackageFragment.newInstance(id);

            ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(), viewFragment, R.id.container);
        }
    }

    @Override
    public void onBillingClientSetupFinished() {
        getPrice();
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {

        for (Purchase item : purchases){
            // Only purchases matching this package's SKU unlock it; the comparison requires the
            // package to be loaded.
            if (item.getSku().equals(mViewModel.mPackageItem.get().getSku())){

                mViewModel.unlockPackage(() -> {
                    setResult(RESULT_OK);
                    ActionAnimD dialog = ActionAnimD.Companion.show(getSupportFragmentManager(),
                            "purchase", mViewModel.mPackageItem.get().getImageUrl());

                    // Closing the dialog leaves through onBackPressed, so both the slide-down
                    // animation and the result set above apply.
                    dialog.setDismissRunnable(() -> onBackPressed());
                });
            }
        }
    }

    private void getPrice(){
        // Runs only while no price is bound. Whichever of billing setup or the SKU event comes
        // last, with the package loaded and the service connected, triggers the query.
        if (mBinding.getPrice() == null) {
            if (mViewModel.mPackageItem.get() != null && mBillingManager.isServiceConnected()) {
                List<String> skuList = new ArrayList<>();
                skuList.add(mViewModel.mPackageItem.get().getSku());
                // "inapp" sku type; response code 0 means OK
                mBillingManager.querySkuDetails("inapp", skuList, (responseCode, skuDetailsList) -> {
                    if (responseCode == 0) {
                        if (skuDetailsList != null) {
                            // Each returned entry overwrites the bound price, so when several are
                            // returned the last one is shown.
                            for (Object detailsItem : skuDetailsList) {
                                SkuDetails skuDetails = (SkuDetails) detailsItem;
                                String price = skuDetails.getPrice();
                                mBinding.setPrice(price);
                            }
                        }
                    }
                });
            }
        }
    }
}
