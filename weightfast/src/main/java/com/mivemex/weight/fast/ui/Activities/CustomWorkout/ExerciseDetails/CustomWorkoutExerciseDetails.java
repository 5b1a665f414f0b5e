/*
 * Shows a title-less dialog for editing one exercise of a custom workout round, and reports edits
 * back to the list that opened it. onCreate builds the view from the dialog's layout before
 * creating the presenter, because the presenter's constructor calls into the view, and start then
 * fills the view. updateExercise and deleteExercise pass the stored adapter, round and position to
 * the list view, so they act on the item the dialog was opened for.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout.ExerciseDetails;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList.CustomWorkoutListContract;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList.Round.CustomWorkoutRoundAdapter;

public class CustomWorkoutExerciseDetails extends Dialog {
  private CustomWorkoutListContract.View mListView;
  private CustomWorkoutRoundAdapter mRoundAdapter;
  private int mRound;
  private int mPosition;
  private ExerciseObject mExerciseObject;
  private CustomWorkoutExerciseDetailsPresenter mPresenter;
  private CustomWorkoutExerciseDetailsView mView;

  public CustomWorkoutExerciseDetails(@NonNull Context context, CustomWorkoutListContract.View listView, CustomWorkoutRoundAdapter roundAdapter, int round, int position, ExerciseObject exerciseObject) {
    super(context);
    mListView = listView;
    mRoundAdapter = roundAdapter;
    mRound = round;
    mPosition = position;
    mExerciseObject = exerciseObject;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.custom_workout_exercise_details);
    // A position of 0 makes the view hide its toolbar, which is the only control that switches to
    // editing the rest.
    mView = new CustomWorkoutExerciseDetailsView(this, mPosition == 0);
    mPresenter = new CustomWorkoutExerciseDetailsPresenter(mExerciseObject, mView);
    mPresenter.start();
  }

  public void updateExercise() {
    mListView.updateListItem(mRoundAdapter,mPosition);
  }

  public void deleteExercise() {
    mListView.removeListItem(mRoundAdapter,mRound,mPosition);

  }
}
