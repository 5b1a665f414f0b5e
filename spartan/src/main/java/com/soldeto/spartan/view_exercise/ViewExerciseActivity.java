/*
 * Hosts the exercise detail screen. The static launcher records an analytics open event and passes
 * the exercise id as the "id" extra. onCreate binds the layout, sets up the toolbar, attaches a
 * ViewExerciseFragment built from that id, and binds the ViewModel it obtains for this activity.
 * For non-pro users, a static counter shared by every instance for the life of the process decides
 * when an interstitial is shown.
 */
package com.soldeto.spartan.view_exercise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.soldeto.spartan.R;
import com.soldeto.spartan.SpartanApplication;
import com.soldeto.spartan.ViewModelFactory;
import com.soldeto.spartan.ads.AdsInterstitial;
import com.soldeto.spartan.base.BaseActivity;
import com.soldeto.spartan.databinding.ViewExerciseActBinding;
import com.soldeto.spartan.util.ActivityUtils;
import com.soldeto.spartan.util.Analytics;

public class ViewExerciseActivity extends BaseActivity {

    private ViewExerciseActBinding mBinding;
    private ViewExerciseViewModel mViewModel;
    private AdsInterstitial mViewExerciseAd;
    private static int sAdCounter = 0;

    public static void startActivity(Activity activity, long id) {
        Analytics analytics = new Analytics(activity);
        analytics.makeOpenEvent("open_exercise", String.valueOf(id));

        Intent intent = new Intent(activity, ViewExerciseActivity.class);

        intent.putExtra("id", id);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must run first because the toolbar and the fragment container are both
        // read from mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.view_exercise_act);

        ActivityUtils.disableRotationOnPhones(this);

        setupToolbar();

        setupViewFragment();

        mViewModel = ViewModelFactory.obtainViewModel(this, ViewExerciseViewModel.class);

        mBinding.setViewmodel(mViewModel);

        if (!SpartanApplication.getIS_PRO()) {
            // Show an interstitial on every third opening
            mViewExerciseAd = AdsInterstitial.getInstance(this, 1);
            sAdCounter++;
            // The counter goes 1, 2, 3; on 3 it is reset to 0 and the ad is shown, so the fourth
            // opening starts the cycle again at 1.
            if (sAdCounter % 3 == 0 && sAdCounter != 0) {
                sAdCounter = 0;
                mViewExerciseAd.showAd();
            }
        }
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
    }

    private void setupViewFragment() {
        ViewExerciseFragment viewFragment = (ViewExerciseFragment) getSupportFragmentManager()
                .findFragmentById(mBinding.container.getId());

        // Only a fresh start creates the fragment; after recreation the fragment manager restores
        // the existing one, which keeps its own id argument. A missing extra yields id 0.
        if (viewFragment == null) {
            long id = getIntent().getLongExtra("id", 0);

            viewFragment = ViewExerciseFragment.newInstance(id);

            ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(), viewFragment, R.id.container);
        }
    }
}
