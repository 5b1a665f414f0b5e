/*
 * Combines a phone view and a watch view behind the single workout View contract, so the presenter
 * drives both screens through one object. Every contract call is passed to the phone view first
 * and then to the watch view with the same arguments, so both show the same round, exercise and
 * timer. The activity's lifecycle callbacks go on to whichever of the two views handles them, and
 * the phone view is exposed for actions only it supports.
 */
package com.mivemex.weight.fast.ui.Activities.Workout.Views;

import android.app.Activity;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.ui.Activities.Workout.WorkoutContract;

public class WorkoutDevices implements WorkoutContract.View {

  /**
   * Both views are created together in the constructor from the same activity and live as long as
   * this object.
   */
  private WorkoutMobile mMobile;
  private WorkoutWatch mWatch;

  public WorkoutDevices(Activity activity) {
    mMobile = new WorkoutMobile(activity);
    mWatch = new WorkoutWatch(activity);
  }

  public void onStart() {
    mWatch.onStart();
  }

  public void onPause() {
    mMobile.onPause();
    mWatch.onStart();
  }

  public void onStop() {
    mWatch.onStop();
  }

  public void onDestroy() {
    mMobile.onDestroy();
  }

  @Override
  public void setPresenter(WorkoutContract.Presenter presenter) {
    // Both views get the same presenter, so a button press on either screen acts on one shared
    // workout state.
    mMobile.setPresenter(presenter);
    mWatch.setPresenter(presenter);
  }

  @Override
  public void showGetReady() {
    mMobile.showGetReady();
    mWatch.showGetReady();
  }

  @Override
  public void showGetReady(ExerciseObject exerciseObject, int currentRound, int totalRounds, int currentExercise, int totalExercises) {
    mMobile.showGetReady(exerciseObject, currentRound, totalRounds, currentExercise, totalExercises);
    mWatch.showGetReady(exerciseObject, currentRound, totalRounds, currentExercise, totalExercises);
  }

  @Override
  public void setGetReadyTimer(long time) {
    mMobile.setGetReadyTimer(time);
    mWatch.setGetReadyTimer(time);
  }

  @Override
  public void hideGetReady(int exerciseType) {
    mMobile.hideGetReady(exerciseType);
    mWatch.hideGetReady(exerciseType);
  }

  @Override
  public void setExerciseDuration(int exerciseType, long duration) {
    mMobile.setExerciseDuration(exerciseType, duration);
    mWatch.setExerciseDuration(exerciseType, duration);
  }

  @Override
  public void showPause() {
    mMobile.showPause();
    mWatch.showPause();
  }

  @Override
  public void hidePause() {
    mMobile.hidePause();
    mWatch.hidePause();
  }

  @Override
  public void setButtons(int type) {
    mMobile.setButtons(type);
    mWatch.setButtons(type);
  }

  @Override
  public void workoutFinished() {
    mMobile.workoutFinished();
    mWatch.workoutFinished();
  }

  /**
   * Gives the activity direct access to phone-only actions such as rotating and cancelling the
   * workout.
   */
  public WorkoutMobile getMobile() {
    return mMobile;
  }
}
