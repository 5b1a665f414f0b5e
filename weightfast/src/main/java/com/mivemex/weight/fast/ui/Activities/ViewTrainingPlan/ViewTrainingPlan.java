/*
 * Shows one training plan with its tags, cover image, progress and workout list, and lets the user
 * start the plan or carry on with it. onCreate compares the stored active plan with the "planUid"
 * extra to decide whether this plan is the running one. That flag chooses how the plan is loaded
 * and is passed to ViewTrainingPlanAdapter. The layout's click handler is onClick, which opens the
 * current day's workout, moves past a day with no workout, or makes this plan active at day 0 and
 * opens its first workout. onRestart reloads that state, and isStarted survives recreation so the
 * caller still gets RESULT_OK.
 */
package com.mivemex.weight.fast.ui.Activities.ViewTrainingPlan;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;
import com.mivemex.weight.fast.Objects.ContentObjects.Plan.PlanObject;
import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.Objects.ContentObjects.Workout.WorkoutObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.ActivePlan;
import com.mivemex.weight.fast.data.Analytics;
import com.mivemex.weight.fast.data.DatabaseController;
import com.mivemex.weight.fast.databinding.TagBinding;
import com.mivemex.weight.fast.databinding.ViewTrainingPlanBinding;
import com.mivemex.weight.fast.ui.Activities.ViewWorkout.ViewWorkoutActivity;
import com.mivemex.weight.fast.ui.util.ClickHandler;
import com.mivemex.weight.fast.ui.util.FileConstants;
import com.mivemex.weight.fast.ui.util.LoadImage;
import com.mivemex.weight.fast.ui.util.UIToolbar;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ViewTrainingPlan extends AppCompatActivity implements ClickHandler<PlanObject> {

    // UI Elements
    private UIToolbar uiToolbar;
    private ViewTrainingPlanBinding binding;
    private ViewTrainingPlanAdapter adapter;
    private PlanObject planObject;
    private AssetManager assetManager;

    // Flags
    private boolean isActive , isStarted = false;
    private ActivePlan activePlan;
    private DatabaseController db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.view_training_plan);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        if (!getResources().getBoolean(R.bool.isTablet)) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Starting database
        db = DatabaseController.getInstance(this);

        // Checking if plan is active
        activePlan = new ActivePlan(this);

        // A missing extra defaults to uid 1. The running plan is loaded through getActivePlan with
        // the stored ActivePlan; any other plan is loaded by uid.
        if (activePlan.getPlan() == getIntent().getIntExtra("planUid" , 1)) {
            isActive = true;
            planObject = db.getPlanMethods().getActivePlan(activePlan);
        } else {
            isActive = false;
            planObject = db.getPlanMethods().getPlan(getIntent().getIntExtra("planUid" , 1));
        }

        // getting layout and inflating it
        binding = DataBindingUtil.setContentView(this, R.layout.view_training_plan);
        binding.setPlanObject(planObject);
        // This activity is the layout's click handler, so clicks bound in the layout arrive in
        // onClick.
        binding.setHandlers(this);

        // Setting up data
        setTags(planObject.getTagsArray(), LayoutInflater.from(this));
        binding.fabViewTrainingPlan.show();

        // Setting the toolbar
        uiToolbar = new UIToolbar(this, binding.toolbarViewTrainingPlan);
        uiToolbar.setBackButton();
        uiToolbar.setTitle(planObject.getName());
        Analytics.ViewTrainingPlan(this, planObject.getName());

        // The adapter gets the isActive flag as read here; onRestart builds a new one whenever the
        // flag may have changed.
        adapter = new ViewTrainingPlanAdapter(this, planObject.getuId(), isActive, activePlan);
        binding.recyclerViewViewTrainingPlan.setAdapter(adapter);
        binding.recyclerViewViewTrainingPlan.setLayoutManager(new LinearLayoutManager(this));

        binding.recyclerViewViewTrainingPlan.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A downward scroll always hides the button, and an upward one hides it while
                // shown; onScrollStateChanged shows it again once scrolling stops.
                if (dy > 0 || (dy < 0 && binding.fabViewTrainingPlan.isShown()))
                    binding.fabViewTrainingPlan.hide();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) binding.fabViewTrainingPlan.show();
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Loading the image
        assetManager = getResources().getAssets();
        // The stream only checks for a bundled plans/<raw name>.jpg; if it is missing, the image
        // comes from a file of the raw name in the exercise image folder, with the image URL also
        // given.
        try {
            InputStream is = assetManager.open("plans/" + planObject.getRawName() + ".jpg");
            LoadImage.loadLocalImage(this, binding.imageViewViewTrainingPlan, "plans/" + planObject.getRawName() + ".jpg");
            is.close();
        } catch (IOException e) {
            final File imageFile = new File(FileConstants.getExerciseImageFolder(this), "" + planObject.getRawName());
            LoadImage.loadFromFile(this, binding.imageViewViewTrainingPlan, imageFile, planObject.getImageUrl());
        }

        // The result set by the earlier instance is not kept after recreation, so RESULT_OK is set
        // again when the plan had been started.
        if (savedInstanceState != null) {
            isStarted = savedInstanceState.getBoolean("isStarted" , false);
            if (isStarted) setResult(RESULT_OK);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the day's workout, which may have moved the plan on or ended it.
        isActive = activePlan.getPlan() == planObject.getuId();
        planObject = isActive ? db.getPlanMethods().getActivePlan(activePlan) : db.getPlanMethods().getPlan(planObject.getuId());
        binding.setPlanObject(planObject);
        adapter = new ViewTrainingPlanAdapter(this, planObject.getuId(), isActive, activePlan);
        binding.recyclerViewViewTrainingPlan.setAdapter(adapter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate so a recreated screen still reports the start to its caller.
        outState.putBoolean("isStarted" , isStarted);
    }

    @Override
    public void onClick(View view, PlanObject object) {
        if (isActive) {
            // The list is indexed by the active plan's day, counted from 0. A workout uid other
            // than 0 opens that workout; a uid of 0 has no workout to open, so the day is moved on
            // right away.
            if (adapter.getArray().get(activePlan.getDay()).getuId() != 0) {
                Intent intent = new Intent(this, ViewWorkoutActivity.class);
                intent.putExtra("isPlan", true);
                intent.putExtra("workoutUid", adapter.getArray().get(activePlan.getDay()).getId());
                startActivity(intent);
            } else {
                activePlan.nextDay(this, planObject.getName(), db);
                // nextDay has already advanced the day, so day - 1 is the row just finished and is
                // redrawn.
                adapter.notifyItemChanged(activePlan.getDay() - 1);
                // Progress is the share of days done as a percentage: on day 3 of a plan with 12
                // workout entries, 3 / 12 * 100 = 25. The float cast keeps the division from
                // truncating to 0.
                planObject.setProgress((((float) activePlan.getDay()) / db.getTrainingPlanWorkoutMethods().getCount(planObject.getuId()))*100);
                binding.progressBarViewTrainingPlan.setProgress(planObject.getProgress());
                binding.textViewProgressViewTrainingPlan.setText(planObject.getProgressText());
            }
        } else {
            // This plan is not active, so a stored plan id above 0 means another plan is running,
            // and the user must confirm before it is replaced. With no running plan, the same
            // start steps run without a dialog.
            if (activePlan.getPlan() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.viewTrainingPlan_dialog_title));
                builder.setMessage(getString(R.string.viewTrainingPlan_dialog_des));
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        Analytics.TrainingPlanStarted(ViewTrainingPlan.this, planObject.getName());
                        // This plan becomes active at day 0 and is reloaded through getActivePlan,
                        // so the binding shows it as the running plan.
                        activePlan.setPlan(planObject.getuId());
                        activePlan.setDay(0);
                        planObject = db.getPlanMethods().getActivePlan(activePlan);
                        binding.setPlanObject(planObject);

                        // RESULT_OK tells the caller the active plan changed; isStarted lets that
                        // result survive recreation.
                        ViewTrainingPlan.this.setResult(RESULT_OK);
                        isStarted = true;

                        Intent intent = new Intent(ViewTrainingPlan.this, ViewWorkoutActivity.class);
                        intent.putExtra("isPlan", true);
                        // Index 0 of the adapter's list, which holds this plan's workouts, is the
                        // first day's workout.
                        intent.putExtra("workoutUid", adapter.getArray().get(activePlan.getDay()).getId());
                        startActivity(intent);
                    }
                });
                builder.setNegativeButton(R.string.dismiss, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            } else {
                Analytics.TrainingPlanStarted(this, planObject.getName());
                // Same start sequence as the dialog's positive button: set plan and day 0, reload,
                // set the result, open the day 0 workout.
                activePlan.setPlan(planObject.getuId());
                activePlan.setDay(0);
                planObject = db.getPlanMethods().getActivePlan(activePlan);
                binding.setPlanObject(planObject);

                this.setResult(RESULT_OK);
                isStarted = true;

                Intent intent = new Intent(this, ViewWorkoutActivity.class);
                intent.putExtra("isPlan", true);
                intent.putExtra("workoutUid", adapter.getArray().get(activePlan.getDay()).getId());
                startActivity(intent);
            }
        }
    }

    /**
     * ViewTrainingPlanAdapter casts its activity to this class to reach the database through here.
     */
    public DatabaseController getDb() {
        return db;
    }

    // Populates the tags
    private void setTags(ArrayList<TagObject> arrayList, LayoutInflater inflater) {
        // Earlier chips are cleared first, so a second call does not duplicate tags; each tag is
        // then inflated, bound at once and added in list order.
        binding.flowLayoutViewTrainingPlan.removeAllViews();
        for (int i = 0; i < arrayList.size(); i++) {
            TagBinding tagBinding = DataBindingUtil.inflate(inflater, R.layout.tag, binding.flowLayoutViewTrainingPlan, false);
            tagBinding.setTagObject(arrayList.get(i));
            tagBinding.executePendingBindings();
            binding.flowLayoutViewTrainingPlan.addView(tagBinding.getRoot());
        }
    }
}
