package com.mivemex.weight.fast.ui.Activities.Workout;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.ActivePlan;
import com.mivemex.weight.fast.data.Analytics;
import com.mivemex.weight.fast.data.DatabaseController;
import com.mivemex.weight.fast.ui.Activities.Workout.Views.WorkoutDevices;
import com.mivemex.weight.fast.ui.Activities.WorkoutFinished.WorkoutFinished;

import io.fabric.sdk.android.Fabric;

/*
The Workout Activity runs a workout.

The workout logic lives in a presenter, while the activity only wires
together the presenter and the views (mobile and watch) and forwards
the lifecycle events to them.
*/

public class WorkoutActivity extends AppCompatActivity {

  private DatabaseController mDb;
  private WorkoutDevices mDevices;
  private WorkoutPresenter mPresenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Crash reporting is set up before the layout is inflated, so failures later in onCreate are
    // reported too.
    Fabric.with(this, new Crashlytics());

    // The main framework for showing the layout items
    setContentView(R.layout.workout);

    // Keeps the screen on while the workout is running
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    // isTablet is a resource flag; tablets may rotate, which recreates the activity and goes
    // through the restore branch below.
    if (!getResources().getBoolean(R.bool.isTablet)) {
      // Phones are locked to portrait
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    mDb = DatabaseController.getInstance(this);

    mDevices = new WorkoutDevices(this);

    // workoutId falls back to 1 when the launching intent has none. The presenter reads the
    // workout from the database in its constructor, so mDb must be set first.
    mPresenter = new WorkoutPresenter(
        this,
        mDb,
        mDevices,
        getIntent().getIntExtra("workoutId", 1)
    );

    // If the state is null, the workout starts from the beginning.
    if (savedInstanceState == null) {
      // look at presenter for workout start details
      mPresenter.start();
    } else {
      // Passes the saved data back into the presenter so the workout
      // continues where it was instead of restarting
      mPresenter.start(
          savedInstanceState.getInt("round"),
          savedInstanceState.getInt("exercise"),
          savedInstanceState.getBoolean("isGetReady"),
          savedInstanceState.getBoolean("isPause"),
          savedInstanceState.getLong("getReadyTime") // <-- If someone is currently in getReady
      );

      // Handles the rotation so the workout does not start back at the beginning
      mDevices.getMobile().rotate();
    }

    // A recreation after a rotation continues the same workout, so it is not logged again.
    if (savedInstanceState == null) Analytics.WorkoutStarted(this, mPresenter.getWorkout().getName());
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Stops the timer so it does not run in background
    mPresenter.cancilTimer();

    // Saves the current workout state
    outState.putInt("round", mPresenter.getCurrentRound());
    outState.putInt("exercise", mPresenter.getCurrentExerciseInt());

    outState.putBoolean("isGetReady", mPresenter.isGetReady());
    // Holds the remaining time of whichever countdown ran last, get-ready or exercise, in
    // milliseconds. The key name must match the one read in onCreate.
    outState.putLong("getReadyTime", mPresenter.getPauseTime());
    outState.putBoolean("isPause", mPresenter.isPause());
  }


  // The lifecycle events are forwarded to the devices (mobile and watch views).

  @Override
  protected void onStart() {
    super.onStart();
    mDevices.onStart();
  }

  @Override
  protected void onPause() {
    super.onPause();

    mDevices.onPause();
  }

  @Override
  protected void onStop() {
    super.onStop();
    mDevices.onStop();
    // Leaving the screen pauses the workout, so the user must resume it on return.
    mPresenter.pause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mDevices.onDestroy();
  }

  // When someone ends the workout early here
  @Override
  public void onBackPressed() {
    // Lets the user cancel or continue the workout
    mDevices.getMobile().cancelWorkout();
  }

  // Once the workout is done, opens the workout finished screen and,
  // when the workout belongs to a plan, advances the plan to the next day.
  public void workoutFinished(int workoutId, int logId, long duration) {
    Intent intent = new Intent(this, WorkoutFinished.class);
    intent.putExtra("workoutId", workoutId);
    intent.putExtra("logId", logId);
    intent.putExtra("duration", duration);

    // Only launches flagged with isPlan advance the active plan. Other workouts just open the
    // finished screen.
    if (getIntent().getBooleanExtra("isPlan", false)) {
      ActivePlan activePlan = new ActivePlan(this);
      activePlan.nextDay(
          this,
          mPresenter.getWorkout().getName(),
          mDb
      );
    }

    startActivity(intent);
    // Closing this activity keeps back navigation from the finished screen out of the completed
    // workout.
    finish();
  }
}
