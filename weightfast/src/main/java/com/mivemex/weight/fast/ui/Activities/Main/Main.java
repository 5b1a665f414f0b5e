/*
 * Host screen of the app. onCreate sets up crash reporting, fade transitions, a portrait lock on
 * phones, the database and five tabs that share one FAB. It also starts the content update
 * service, may show a rate dialog, and starts billing. Pages are found through the ViewPager
 * fragment tag "android:switcher:<pagerId>:<position>". Positions follow the order the tabs are
 * added: 0 Exercises, 1 Workouts, 2 Shop, 3 Plans, 4 Logs. Activity results and finished purchases
 * are routed to those pages, and the database and FAB are exposed to them.
 */
package com.mivemex.weight.fast.ui.Activities.Main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.transition.Fade;
import android.transition.Transition;
import android.view.Menu;
import android.view.MenuItem;

import com.crashlytics.android.Crashlytics;
import com.mivemex.weight.fast.Objects.UiObjects.TabObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.billing.BillingPresenter;
import com.mivemex.weight.fast.billing.BillingView;
import com.mivemex.weight.fast.billing.util.Inventory;
import com.mivemex.weight.fast.data.DatabaseController;
import com.mivemex.weight.fast.ui.Activities.GoogleFit.GoogleFitActivity;
import com.mivemex.weight.fast.ui.Activities.Main.Fragments.Exercises.Exercises;
import com.mivemex.weight.fast.ui.Activities.Main.Fragments.Logs.Logs;
import com.mivemex.weight.fast.ui.Activities.Main.Fragments.Plans.Plans;
import com.mivemex.weight.fast.ui.Activities.Main.Fragments.Shop.Shop;
import com.mivemex.weight.fast.ui.Activities.Main.Fragments.Workouts.Workouts;
import com.mivemex.weight.fast.ui.Activities.RateUs.RateUsDialog;
import com.mivemex.weight.fast.ui.Activities.Reminder.ReminderActivity;
import com.mivemex.weight.fast.ui.Activities.UpdateVersion.UpdateContentService;
import com.mivemex.weight.fast.ui.util.UITabs;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

public class Main extends AppCompatActivity implements BillingView.Actions {

    private static final String TAG = "Main";
    private FloatingActionButton mFab;
    private DatabaseController db;
    private UITabs uiTabs;
    private BillingView mBillingView;
    private ArrayList<TabObject> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting starts before anything else in onCreate, so failures later in setup are
        // covered.
        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.main);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The fade leaves the status and navigation bar backgrounds out, matching the shared
            // elements ExerciseHolder passes to ViewExercise.
            Transition fade = new Fade();
            fade.excludeTarget(android.R.id.statusBarBackground, true);
            fade.excludeTarget(android.R.id.navigationBarBackground, true);
            getWindow().setReturnTransition(fade);
            getWindow().setEnterTransition(fade);
        }

        // Only phones are locked to portrait; tablets can rotate, which is why the exercise grid
        // has a landscape column count.
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        db = DatabaseController.getInstance(this);
        mFab = findViewById(R.id.fab_main);

        // The order in which tabs are added below fixes the positions that the getXFragment
        // helpers and isFilter/isTraining depend on.
        Exercises exercise = new Exercises();
        Shop shop = new Shop();
        Workouts workouts = new Workouts();
        Plans plans = new Plans();


        TabObject tab = new TabObject.Builder(
                getString(R.string.main_exercises),
                exercise
        )
                .setIconId(R.drawable.ic_accessibility)
                .setFab(R.drawable.ic_filter)
                .build();
        arrayList.add(tab);

        tab = new TabObject.Builder(
                getString(R.string.main_workouts),
                workouts)
                .setIconId(R.drawable.ic_timer)
                .setFab(R.drawable.ic_add)
                .build();
        arrayList.add(tab);

        // Shop, like Logs, is built without a setFab call.
        tab = new TabObject.Builder(
                getString(R.string.main_shop),
                shop)
                .setIconId(R.drawable.ic_shopping_cart)
                .build();
        arrayList.add(tab);

        tab = new TabObject.Builder(
                getString(R.string.main_plans),
                plans)
                .setIconId(R.drawable.ic_today)
                .setFab(R.drawable.ic_restaurant)
                .build();
        arrayList.add(tab);

        tab = new TabObject.Builder(
                getString(R.string.main_logs),
                new Logs())
                .setIconId(R.drawable.ic_show_chart)
                .build();
        arrayList.add(tab);

        uiTabs = new UITabs.Builder(this, R.id.tabLayout_main, R.id.viewPager_main, arrayList)
                .setColorTabSelected(ContextCompat.getColor(this, R.color.textLightPrimary))
                .setColorTab(ContextCompat.getColor(this, R.color.textLightSecondary))
                .setUiToolbar(R.id.toolbar_main)
                .setFab(mFab)
                .build();

        Intent intent = new Intent(this, UpdateContentService.class);
        // Started on every onCreate, including after rotation on tablets.
        startService(intent);

        SharedPreferences sharedPrefRateUs = getSharedPreferences("rateUs", Context.MODE_PRIVATE);
        if (!sharedPrefRateUs.getBoolean("isRated", false)) {
            // The dialog shows only if "isRated" is false and getCount returns more than 2. For
            // example, a count of 3 shows it and a count of 2 does not.
            if (db.getLogMethods().getCount("log") > 2) {
                new RateUsDialog(this).show();
            }
        }

        mBillingView = new BillingView(this, this);
        // The billing presenter gets the database and the SKUs stored in it; start() runs only
        // after the presenter is set.
        mBillingView.setPresenter(new BillingPresenter(db, db.getPackageMethods().getSkus()));
        mBillingView.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Billing sees each result first, before the page-specific routing below.
        mBillingView.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Workouts.CODE and Plans.CODE are forwarded only when Workouts or Plans is the visible
        // page. Shop.CODE always flags Workouts and Plans for update, and forwards to Shop only
        // when Shop is visible.
        if (requestCode == Workouts.CODE && resultCode == RESULT_OK) {
            // The tag of the visible page decides the forwarding. For example, current item 1
            // gives "android:switcher:<pagerId>:1", which is the Workouts page.
            if ((getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager_main + ":" + uiTabs.getViewPager().getCurrentItem())) instanceof Workouts) {
                getWorkoutsFragment().onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == Plans.CODE && resultCode == RESULT_OK) {
            if ((getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager_main + ":" + uiTabs.getViewPager().getCurrentItem())) instanceof Plans) {
                getPlansFragment().onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == Shop.CODE && resultCode == RESULT_OK) {
            // Workouts and Plans are flagged whatever page is showing, so both can refresh after a
            // Shop result.
            getWorkoutsFragment().setUpdate(true);
            if ((getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager_main + ":" + uiTabs.getViewPager().getCurrentItem())) instanceof Shop) {
                getShopFragment().onActivityResult(requestCode, resultCode, data);
            }
            getPlansFragment().setUpdate(true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Billing is torn down on every destroy, including configuration changes.
        mBillingView.destroy();
    }

    public DatabaseController getDb() {
        return db;
    }

    public FloatingActionButton getFab() {
        return mFab;
    }

    /**
     * Delegates to the Exercises page at position 0, so that page must already be created.
     */
    public boolean isFilter() {
        return getExercisesFragment().isFilter();
    }

    public boolean isTraining() {
        return getPlansFragment().isTraining();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Known items are reported as handled; any other item goes to the superclass.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.reminder: {
                Intent intent = new Intent(this, ReminderActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.googleFit: {
                Intent intent = new Intent(this, GoogleFitActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.rateUs: {
                // Opens the app's store page in a viewer; it does not change the "isRated"
                // preference.
                Uri uri = Uri.parse(getString(R.string.app_url));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            }
            case R.id.moreApps: {
                Uri uri = Uri.parse(getString(R.string.portfolio_url));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            }

            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onGotInventory(Inventory inventory) {
    }

    @Override
    public void purchaseFinished() {
        getWorkoutsFragment().setUpdate(true);
        // pages not created yet load the unlocked state when they are
        if (getShopFragment() != null) getShopFragment().setUpdate(true);
        if (getPlansFragment() != null) getPlansFragment().setUpdate(true);
    }

    /**
     * Position 0 is the Exercises tab, the first one added in onCreate; the other helpers use
     * positions 1 to 3 in the same way.
     */
    private Exercises getExercisesFragment() {
        return (Exercises) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager_main + ":" + 0);
    }

    private Workouts getWorkoutsFragment() {
        return (Workouts) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager_main + ":" + 1);
    }

    private Shop getShopFragment() {
        return (Shop) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager_main + ":" + 2);
    }

    private Plans getPlansFragment() {
        return (Plans) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager_main + ":" + 3);
    }


}
