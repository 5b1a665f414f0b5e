/*
 * Holds the exercise being edited and converts between its stored values and the ten positions of
 * a number picker. Times span 10 seconds to 5 minutes and reps span 10 to 100 in steps of ten.
 * save writes converted values back into the exercise object, which the list sees once the dialog
 * calls updateExercise.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout.ExerciseDetails;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.R;

import java.util.concurrent.TimeUnit;

public class CustomWorkoutExerciseDetailsPresenter implements CustomWorkoutExerciseDetailsContract.Presenter {
  private ExerciseObject mExerciseObject;
  private CustomWorkoutExerciseDetailsContract.View mView;

  /**
   * Registers itself with the view while being constructed, so the view has its presenter before
   * start runs.
   */
  CustomWorkoutExerciseDetailsPresenter(ExerciseObject exerciseObject, CustomWorkoutExerciseDetailsContract.View view) {
    mExerciseObject = exerciseObject;
    mView = view;
    mView.setPresenter(this);

  }

  @Override
  public void start() {
    mView.setExercise(mExerciseObject);
  }

  public String[] getNumberPickerTime() {
    String[] setTimeStrings = new String[10];
    for (int index = 0; index < setTimeStrings.length; index++) {
      long millis = this.getTimeValue(index);
      String number;
      if (index <= 4) {
        // Subtracting the whole minutes leaves only the seconds part, and positions 0-4 never
        // reach a minute, so 30000 ms gives "30 s".
        number = String.format("%d s", TimeUnit.MILLISECONDS.toSeconds(millis) -
          TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
      } else {
        number = String.format("%d m", TimeUnit.MILLISECONDS.toMinutes(millis));
      }

      setTimeStrings[index] = number;
    }
    return setTimeStrings;
  }

  public String[] getNumberPickerReps() {
    String[] setRepsStrings = new String[10];
    for (int index = 0; index < setRepsStrings.length; index++) {
      setRepsStrings[index] = String.format(mView.getString(R.string.reps), "" + this.getRepValue(index));
    }
    return setRepsStrings;
  }

  public void save(int type, int duration, int rest) {
    mExerciseObject.setType(type);
    // Type 1 stores a rep count and any other type stores milliseconds; for example, type 1 at
    // position 2 stores 30.
    mExerciseObject.setDuration(type == 1 ? getRepValue(duration): getTimeValue(duration));
    mExerciseObject.setRest(getTimeValue(rest));
  }

  // Picker positions 0-4 are 10 s steps, positions 5-9 are whole minutes
  public long getTimeValue(int position) {
    return position <= 4 ? (position + 1) * 10000 : (position - 4) * 60000;
  }

  public int getTimeValue(long duration) {
    // Inverse of getTimeValue(int): 30000 gives 30000/1000/10 - 1 = 2, 60000 gives 5, and 120000
    // gives 120000/60000 + 4 = 6.
    return duration <= 60000 ? (int) ((duration / 1000 / 10) - 1) : (int) ((duration / 60000) + 4);
  }

  public long getRepValue(int position) {
    return (position + 1) * 10;
  }

  public int getRepValue(long duration) {
    // The cast applies to duration before the division, so 30 gives 30/10 - 1 = 2.
    return (int) duration / 10 - 1;
  }
}
