/*
 * Hosts the nutrition plan screen. The static launcher logs an analytics open event and passes the
 * plan id as the "id" extra. onCreate binds the layout with a transparent status bar, attaches a
 * ViewNutritionPlanFragment for that id, wires the floating back button and binds the ViewModel.
 * Non-pro users see an interstitial on a cycle kept in a static counter shared across instances.
 */
package com.soldeto.spartan.view_nutrition_plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.soldeto.spartan.R;
import com.soldeto.spartan.SpartanApplication;
import com.soldeto.spartan.ViewModelFactory;
import com.soldeto.spartan.ads.AdsInterstitial;
import com.soldeto.spartan.base.BaseActivity;
import com.soldeto.spartan.databinding.ViewNutritionPlanActBinding;
import com.soldeto.spartan.util.ActivityUtils;
import com.soldeto.spartan.util.Analytics;

public class ViewNutritionPlanActivity extends BaseActivity {

    private ViewNutritionPlanActBinding mBinding;
    private ViewNutritionPlanViewModel mViewModel;
    private AdsInterstitial mViewPlanAd;
    private static int sAdCounter = 0;

    public static void startActivity(Activity activity, long id) {
        Analytics analytics = new Analytics(activity);
        analytics.makeOpenEvent("open_nutrition_plan", String.valueOf(id));

        Intent intent = new Intent(activity, ViewNutritionPlanActivity.class);

        intent.putExtra("id", id);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.view_nutrition_plan_act);

        ActivityUtils.disableRotationOnPhones(this);

        ActivityUtils.setTransparentStatusBar(this);

        setupToolbar();

        setupViewFragment();

        setupListeners();

        // Obtained after the fragment is added; the fragment also requests this ViewModel through
        // the same activity.
        mViewModel = ViewModelFactory.obtainViewModel(this, ViewNutritionPlanViewModel.class);

        mBinding.setViewModel(mViewModel);

        if (!SpartanApplication.getIS_PRO()) {
            // Show an interstitial on every second opening
            mViewPlanAd = AdsInterstitial.getInstance(this, 0);
            sAdCounter++;
            // The counter goes 1, 2; on 2 it resets to 0 and the ad is shown, so every second
            // opening within one process gets an ad.
            if (sAdCounter % 2 == 0 && sAdCounter != 0) {
                sAdCounter = 0;
                mViewPlanAd.showAd();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void setupToolbar() {
    }

    private void setupViewFragment() {
        ViewNutritionPlanFragment viewFragment = (ViewNutritionPlanFragment) getSupportFragmentManager()
                .findFragmentById(mBinding.container.getId());

        // Creates the fragment only when none is restored in the container; the extra defaults to
        // id 0 when it is absent.
        if (viewFragment == null) {
            long id = getIntent().getLongExtra("id", 0);
            viewFragment = ViewNutritionPlanFragment.newInstance(id);
            ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(), viewFragment, R.id.container);
        }
    }

    private void setupListeners(){
        // The layout's floating back button behaves the same as the system back key.
        mBinding.fabBack.setOnClickListener(view -> onBackPressed());
    }
}
