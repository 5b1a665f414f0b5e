/*
 * Builds the home screen from four fixed page fragments in a tabbed ViewPager and keeps the single
 * FAB in step with the page shown. It wires the page view models' events to the screens they open.
 * It routes activity results, by request code, back to the view model that asked. It runs the
 * billing client, whose purchase updates unlock shop packages. At start it shows any pending plan
 * conflict and acts on notification extras from the launch intent.
 */
package com.soldeto.spartan.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.Purchase;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.soldeto.spartan.R;
import com.soldeto.spartan.SpartanActivity;
import com.soldeto.spartan.ViewModelFactory;
import com.soldeto.spartan.base.BaseActivity;
import com.soldeto.spartan.create_workout.CreateWorkoutActivity;
import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.main.exercises.ExercisesFragment;
import com.soldeto.spartan.main.exercises.ExercisesViewModel;
import com.soldeto.spartan.main.plans.PlansFragment;
import com.soldeto.spartan.main.plans.PlansViewModel;
import com.soldeto.spartan.plan_conflict.PlanConflictDialog;
import com.soldeto.spartan.main.shop.ShopFragment;
import com.soldeto.spartan.main.shop.ShopViewModel;
import com.soldeto.spartan.main.workouts.WorkoutsFragment;
import com.soldeto.spartan.main.workouts.WorkoutsViewModel;
import com.soldeto.spartan.util.ActivityUtils;
import com.soldeto.spartan.util.billing.BillingManager;
import com.soldeto.spartan.view_exercise.ViewExerciseActivity;
import com.soldeto.spartan.view_nutrition_plan.ViewNutritionPlanActivity;
import com.soldeto.spartan.view_package.ViewPackageActivity;
import com.soldeto.spartan.view_training_plan.ViewTrainingPlanActivity;
import com.soldeto.spartan.view_workout.ViewWorkoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: a tab for each section (workouts, plans, shop, exercises) and the FAB of the
 * shown tab. The first-run tour goes workouts → plans → exercises.
 */
public class MainActivity extends BaseActivity implements BillingManager.BillingUpdatesListener {

    /**
     * Pager positions; they must match the order of mPages, and showPage casts the pages by these
     * indexes.
     */
    private static final int PAGE_WORKOUTS = 0;
    private static final int PAGE_PLANS = 1;
    private static final int PAGE_SHOP = 2;

    /**
     * Set when the workouts tutorial ends; the plans tutorial then follows on the plans tab.
     */
    public boolean fromWorkoutTut = false;

    /**
     * The pages are made once with the activity, and the adapter hands out these same instances.
     */
    private final MainFragment[] mPages = {WorkoutsFragment.newInstance(), PlansFragment.newInstance(),
            ShopFragment.newInstance(), ExercisesFragment.newInstance()};

    private ViewPager mViewPager;
    private FloatingActionButton mFab;
    private BillingManager mBillingManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_act);
        ActivityUtils.disableRotationOnPhones(this);

        mFab = findViewById(R.id.fab);
        mViewPager = findViewById(R.id.pager);
        // A limit as large as the page count keeps every page alive once created, instead of
        // destroying the views of distant pages.
        mViewPager.setOffscreenPageLimit(mPages.length);
        // Only the current page reaches the resumed state; the others stay started.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mPages[position];
            }

            @Override
            public int getCount() {
                return mPages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(mPages[position].getTitle());
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // The pages exist once the pager is first laid out.
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the first page is set up once, on the first
                // layout; later changes go through onPageSelected.
                mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                showPage(mViewPager.getCurrentItem());
            }
        });

        // Each event becomes a screen start; the observers are tied to this activity's lifecycle,
        // so they fire only while it is active.
        ViewModelFactory.obtainViewModel(this, WorkoutsViewModel.class).getOpenWorkoutEvent()
                .observe(this, workout -> ViewWorkoutActivity.startActivity(this, workout));
        ViewModelFactory.obtainViewModel(this, ExercisesViewModel.class).getOpenExerciseEvent()
                .observe(this, exercise -> ViewExerciseActivity.startActivity(this, exercise.getId()));
        ViewModelFactory.obtainViewModel(this, WorkoutsViewModel.class).getOpenCreateWorkoutEvent()
                .observe(this, v -> CreateWorkoutActivity.startActivity(this, 0, "CREATE", false));
        // Nutrition plans open their own viewer; any other type opens the training plan viewer,
        // both by the plan's autoId.
        ViewModelFactory.obtainViewModel(this, PlansViewModel.class).getOpenPlanEvent().observe(this, plan -> {
            if (Plan.TYPE_NUTRITION.equals(plan.getType())) ViewNutritionPlanActivity.startActivity(this, plan.getAutoId());
            else ViewTrainingPlanActivity.startActivity(this, plan.getAutoId());
        });
        ShopViewModel shopViewModel = ViewModelFactory.obtainViewModel(this, ShopViewModel.class);
        shopViewModel.getOpenPackageEvent().observe(this, id -> ViewPackageActivity.startActivity(this, id));
        shopViewModel.getPurchasedStartEvent().observe(this, sku -> {
            // A buy is dropped without notice while the billing service is not connected.
            if (mBillingManager.isServiceConnected()) mBillingManager.onBuyClick(sku);
        });
        // After a completed purchase, both the shop list and the plans list are reloaded.
        shopViewModel.getPurchasedCompletedEvent().observe(this, aVoid -> {
            shopViewModel.updatePackages();
            ViewModelFactory.obtainViewModel(this, PlansViewModel.class).updatePlans();
        });
        // The manager gets this activity as its listener, so purchase results arrive in
        // onPurchasesUpdated.
        mBillingManager = new BillingManager(this, this);
        mBillingManager.start();
        // a plan conflict left by sign-in asks which plan to go on with
        new PlanConflictDialog(this, ViewModelFactory.obtainViewModel(this, PlansViewModel.class)::updatePlans).show();

        // Handled after the pager and view models are set up, since a package notification
        // switches the pager and posts to the shop.
        handleNotification(getIntent());
    }

    /**
     * A null FabModel hides the FAB; otherwise the page's icon and click listener replace the
     * previous ones. The workouts tutorial is asked for every time that page shows. The plans
     * tutorial is asked for only once after the workouts tour set fromWorkoutTut. Other pages get
     * none.
     */
    private void showPage(int position) {
        MainFragment.FabModel fabModel = mPages[position].getFab();
        if (fabModel == null) {
            mFab.hide();
        } else {
            mFab.setImageResource(fabModel.getIcon());
            mFab.setOnClickListener(fabModel.getListener());
            mFab.show();
        }

        if (position == PAGE_WORKOUTS) {
            ((WorkoutsFragment) mPages[PAGE_WORKOUTS]).showTutorial();
        } else if (position == PAGE_PLANS && fromWorkoutTut) {
            // Cleared first so the plans tutorial follows the workouts tour only once.
            fromWorkoutTut = false;
            ((PlansFragment) mPages[PAGE_PLANS]).showTutorial();
        }
    }

    /**
     * A start from a notification (extras handed on by the splash) opens what it points to.
     */
    private void handleNotification(Intent intent) {
        // A launch without the flag does nothing here.
        if (!intent.getBooleanExtra("isFromNotification", false)) return;

        String type = intent.getStringExtra("type");
        if ("PROMO".equals(type)) {
            // PROMO opens its link with whatever app handles the view intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("link"))));
        } else if ("PACKAGE".equals(type)) {
            // PACKAGE jumps to the shop tab without animation and posts the package id, parsed
            // from a decimal string, to the event whose observer opens the package screen.
            mViewPager.setCurrentItem(PAGE_SHOP, false);
            ViewModelFactory.obtainViewModel(this, ShopViewModel.class).getOpenPackageEvent()
                    .setValue(Long.parseLong(intent.getStringExtra("package_id")));
        } else if ("SUBSCRIPTION".equals(type)) {
            // SUBSCRIPTION opens the subscribe screen, reading suggest as true only for the exact
            // text "true"; its result returns under request code 105.
            SpartanActivity.Companion.startActivitySubscribe(this, 12, "true".equals(intent.getStringExtra("suggest")), 105);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code goes to the view model that handles it: 102 workouts, 104 plans, 103
        // and 105 shop; other codes are ignored.
        if (requestCode == 102) {
            ViewModelFactory.obtainViewModel(this, WorkoutsViewModel.class).handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 104) {
            ViewModelFactory.obtainViewModel(this, PlansViewModel.class).handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 103 || requestCode == 105) {
            ViewModelFactory.obtainViewModel(this, ShopViewModel.class).handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBillingClientSetupFinished() {
    }

    /**
     * Packages bought from their shop row unlock with their plans and workouts.
     */
    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        // Every purchase's SKU is collected, so an empty purchase list hands an empty list to
        // unlockPackages.
        List<String> skus = new ArrayList<>();
        for (Purchase purchase : purchases) skus.add(purchase.getSku());
        ViewModelFactory.obtainViewModel(this, ShopViewModel.class).unlockPackages(skus);
    }

    public FloatingActionButton getFab() {
        return mFab;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }
}
