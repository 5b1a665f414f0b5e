/*
 * Declares the two halves of the exercise details MVP pair: the presenter builds picker labels,
 * saves edits and converts between picker positions and stored millisecond or rep values, while
 * the view receives the exercise and resolves string resources.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout.ExerciseDetails;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.ui.util.mvp.BasePresenter;
import com.mivemex.weight.fast.ui.util.mvp.BaseView;

public interface CustomWorkoutExerciseDetailsContract {
  interface Presenter extends BasePresenter {
    String[] getNumberPickerTime();

    String[] getNumberPickerReps();

    void save(int durationType, int duration, int rest);

    long getTimeValue(int position);

    int getTimeValue(long duration);

    long getRepValue(int position);

    int getRepValue(long duration);
  }

  interface View extends BaseView<Presenter> {
    void setExercise(ExerciseObject exerciseObject);

    String getString(int r);
  }
}
