/*
 * Shows one training plan, chosen by the id passed to startActivity, with a fragment that lists
 * its days under a header and a floating button that starts the plan or opens its current day. The
 * button handler reads mPlan, which is loaded only by the fragment's start() and by
 * onActivityResult; both get the view model from ViewModelFactory with this activity as owner.
 * Starting the plan, finishing a workout or skipping a rest day each set RESULT_OK for the caller.
 * Users without pro see an interstitial on every second opening.
 */
package com.soldeto.spartan.view_training_plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.soldeto.spartan.R;
import com.soldeto.spartan.SpartanActivity;
import com.soldeto.spartan.SpartanApplication;
import com.soldeto.spartan.ViewModelFactory;
import com.soldeto.spartan.ads.AdsInterstitial;
import com.soldeto.spartan.base.BaseActivity;
import com.soldeto.spartan.data.Workout;
import com.soldeto.spartan.databinding.ViewTrainingPlanActBinding;
import com.soldeto.spartan.util.ActivityUtils;
import com.soldeto.spartan.util.Analytics;
import com.soldeto.spartan.util.DialogUtil;

public class ViewTrainingPlanActivity extends BaseActivity {

    /**
     * Counts openings by users without pro across all instances in the process and is reset to 0
     * when an ad shows, so the count runs 1 (no ad), 2 (ad, back to 0), 1, 2 and so on.
     */
    private static int AD_COUNTER = 0;

    private ViewTrainingPlanViewModel mViewModel;
    private ViewTrainingPlanActBinding mBinding;
    private AdsInterstitial mViewPlanAd;

    /**
     * The id goes into the "id" extra, which setupViewFragment and onActivityResult both read back
     * with 0 as the default.
     */
    public static void startActivity(Activity activity, long id) {
        new Analytics(activity).makeOpenEvent("open_training_plan", String.valueOf(id));
        Intent intent = new Intent(activity, ViewTrainingPlanActivity.class);
        intent.putExtra("id", id);
        // Request code 104. The caller gets RESULT_OK once the plan was started or its day moved on.
        activity.startActivityForResult(intent, 104);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.view_training_plan_act);


        // On Lollipop and later the layout is drawn under a transparent status bar, so the toolbar
        // needs the inset handling below.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBinding.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));

            // Push the toolbar below the status bar and consume the insets
            mBinding.root.setOnApplyWindowInsetsListener((v, insets) -> {
                CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) mBinding.toolbar.getLayoutParams();
                params.topMargin = insets.getSystemWindowInsetTop();
                mBinding.toolbar.setLayoutParams(params);

                // Returning zeroed insets stops child views from padding for the status bar a
                // second time.
                return insets.replaceSystemWindowInsets(0, 0, 0, 0);
            });
        }

        ActivityUtils.disableRotationOnPhones(this);
        ActivityUtils.setTransparentStatusBar(this);

        if (!SpartanApplication.getIS_PRO()) {
            mViewPlanAd = AdsInterstitial.getInstance(this, 0);
            AD_COUNTER++;
            if (AD_COUNTER % 2 == 0 && AD_COUNTER != 0) {
                AD_COUNTER = 0;
                mViewPlanAd.showAd();
            }
        }

        setupToolbar();
        setupViewFragment();

        mViewModel = ViewModelFactory.obtainViewModel(this, ViewTrainingPlanViewModel.class);
        mBinding.setViewModel(mViewModel);

        // An active day of 0 or more means this plan is running, so the button opens that day.
        // Otherwise the plan is started at once when no plan is active (id 0); if another plan is
        // active, the user must first confirm the change.
        mBinding.fab.setOnClickListener(v -> {
            if (mViewModel.mPlan.get().getActiveDay() >= 0) {
                toNextWorkout();
            } else {
                if (mViewModel.mActivePlanId.get() == 0) {
                    startPlan();
                } else {
                    DialogUtil.INSTANCE.areYouSure(this, R.string.planDialogChange_title, R.string.planDialogChange_description,
                            this::startPlan);
                }
            }
        });
    }

    /**
     * setActivePlan sets the active day to 0 before toNextWorkout runs, so the first day is
     * opened.
     */
    private void startPlan() {
        mViewModel.setActivePlan();
        setResult(RESULT_OK);
        toNextWorkout();
    }

    /**
     * A finished day's workout (request 102) moved the plan on: the plan is read again, and so is
     * the plans list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // The plan is reloaded from the same "id" extra, which brings in the active day saved
            // by the finished workout.
            mViewModel.getPlan(getIntent().getLongExtra("id", 0));
            setResult(RESULT_OK);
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

    /**
     * A new fragment is added only when the container is empty, so after the activity is recreated
     * the restored fragment is reused instead of being added twice.
     */
    private void setupViewFragment() {
        ViewTrainingPlanFragment fragment =
                (ViewTrainingPlanFragment) getSupportFragmentManager().findFragmentById(mBinding.container.getId());

        if (fragment == null) {
            fragment = ViewTrainingPlanFragment.newInstance(
                    getIntent().getLongExtra("id", 0));
            ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(),
                    fragment, R.id.container);
        }
    }

    /**
     * The active day is an index into the plan's workouts; for example, active day 2 opens
     * trainingPlan.get(2). A non-zero app id starts the workout with request 102, which comes back
     * to onActivityResult. An app id of 0 is a rest day: after confirmation, the plan moves on one
     * day without opening a workout.
     */
    private void toNextWorkout() {
        Workout workout = mViewModel.mPlan.get().getTrainingPlan().get(mViewModel.mPlan.get().getActiveDay());
        if (workout.getAppId() != 0) {
            SpartanActivity.Companion.startActivityWorkout(this, 7, workout.getId(), 102, true);
        } else {
            DialogUtil.INSTANCE.areYouSure(this, R.string.planDialogSkipRest_title, R.string.planDialogSkipRest_description,
                    () -> {
                        mViewModel.nextDay();
                        setResult(RESULT_OK);
                    });
        }
    }
}
