/*
 * Checks that CustomWorkoutExerciseDetailsPresenter maps picker positions to stored values and
 * back, using a stub View that only supplies strings. save takes the type and two positions: type
 * 0 reads the first position as time and type 1 as reps, while the rest position is always read as
 * time. getTimeValue and getRepValue turn a stored value back into its position.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout.ExerciseDetails;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The details pickers: positions 0-4 are 10-50 s or 10-50 reps, 5-9 are 1-5 min or 60-100 reps. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseDetailsPickerTest {

    @Test
    public void pickerPositionsGiveTimesAndRepsAndBack() {
        ExerciseObject exercise = new ExerciseObject();
        CustomWorkoutExerciseDetailsPresenter presenter = new CustomWorkoutExerciseDetailsPresenter(exercise,
                new CustomWorkoutExerciseDetailsContract.View() {
                    public void setPresenter(CustomWorkoutExerciseDetailsContract.Presenter presenter) {}
                    public void setExercise(ExerciseObject exerciseObject) {}
                    public String getString(int r) {
                        return RuntimeEnvironment.getApplication().getString(r);
                    }
                });
        assertEquals(Arrays.asList("10 s", "50 s", "1 m", "5 m"), Arrays.asList(presenter.getNumberPickerTime()[0],
                presenter.getNumberPickerTime()[4], presenter.getNumberPickerTime()[5], presenter.getNumberPickerTime()[9]));
        assertEquals(String.format(RuntimeEnvironment.getApplication().getString(R.string.reps), "100"), presenter.getNumberPickerReps()[9]);

        // With type 0, position 6 is 2 min, stored as 120000 ms, and rest position 2 is 30 s,
        // stored as 30000 ms.
        presenter.save(0, 6, 2);
        assertEquals(Arrays.asList(0L, 120000L, 30000L), Arrays.asList((long) exercise.getType(), exercise.getDuration(), exercise.getRest()));
        assertEquals(6, presenter.getTimeValue(exercise.getDuration()));
        assertEquals(2, presenter.getTimeValue(exercise.getRest()));

        // Type 1 stores the rep count itself, so position 3 gives 40. Rest position 5 is 1 min,
        // stored as 60000 ms.
        presenter.save(1, 3, 5);
        assertEquals(Arrays.asList(1L, 40L, 60000L), Arrays.asList((long) exercise.getType(), exercise.getDuration(), exercise.getRest()));
        assertEquals(3, presenter.getRepValue(exercise.getDuration()));
        assertEquals(5, presenter.getTimeValue(exercise.getRest()));
    }
}
