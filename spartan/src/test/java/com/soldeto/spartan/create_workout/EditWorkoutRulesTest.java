/*
 * Drives EditWorkoutViewModel directly, with no screen: exercises built the way the chooser builds
 * them are added, removed and edited, then the tests read back the rounds list and the
 * ExerciseDetails fields the view model rewrites. The rounds list is fetched once and checked
 * again after each removal, so these tests depend on the view model changing that same list in
 * place.
 */
package com.soldeto.spartan.create_workout;

import com.soldeto.spartan.Injection;
import com.soldeto.spartan.create_workout.workout.EditWorkoutViewModel;
import com.soldeto.spartan.data.DataTestBase;
import com.soldeto.spartan.data.Exercise;
import com.soldeto.spartan.data.ExerciseDetails;
import com.soldeto.spartan.data.WorkoutExercise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The editor's rules for rounds, exercises, reps, times and rests. */
@RunWith(RobolectricTestRunner.class)
public class EditWorkoutRulesTest extends DataTestBase {

    /**
     * Every exercise starts as 20 reps with a 10000 ms rest. Only the round changes between calls,
     * because every caller passes position 0, so the front-of-round placement checked below cannot
     * come from differing positions.
     */
    private static WorkoutExercise chosen(String name, int round, int position) {
        // as ChooseExercisesFragment makes it
        ExerciseDetails details = new ExerciseDetails(round, "reps", 20L, 10000L, null);
        details.setPosition(position);
        return new WorkoutExercise(new Exercise(1, name, "", ""), details);
    }

    @Test
    public void exercisesGoIntoTheirRoundAndAnEmptiedRoundIsDroppedAndTheRestRenumbered() {
        EditWorkoutViewModel vm = new EditWorkoutViewModel(app, Injection.provideAsyncWorkoutRepository(app));
        WorkoutExercise a = chosen("a", 1, 0), b = chosen("b", 2, 0), c = chosen("c", 1, 0), d = chosen("d", 3, 0);
        vm.addExercise(a);
        vm.addExercise(b);
        vm.addExercise(c); // at the front of round 1
        vm.addExercise(d);
        List<List<WorkoutExercise>> rounds = vm.getRounds().getValue();
        assertEquals(3, rounds.size());
        assertSame(c, rounds.get(0).get(0));
        assertSame(a, rounds.get(0).get(1));

        // Removing b empties round 2. The list shrinks to two rounds, and d, which was in round 3,
        // moves up and has its stored round number rewritten to 2.
        vm.removeExercise(b);
        assertEquals(2, rounds.size());
        assertSame(d, rounds.get(1).get(0));
        assertEquals(2, (int) d.getExerciseDetails().getRound());
        vm.removeExercise(c); // round 1 keeps a
        assertEquals(2, rounds.size());
        assertSame(a, rounds.get(0).get(0));
    }

    @Test
    public void pickerValuesBecomeRepsOrMillis() {
        EditWorkoutViewModel vm = new EditWorkoutViewModel(app, Injection.provideAsyncWorkoutRepository(app));
        WorkoutExercise e = chosen("a", 1, 0);
        vm.addExercise(e);
        // Picker index 3 selects the fourth label, so the stored duration is the rep count 20 and
        // not a time.
        vm.editExercise(e, "reps", 3, 0); // labels 5, 10, 15, 20
        assertEquals(20L, (long) e.getExerciseDetails().getDuration());
        vm.editExercise(e, "time", 1, 6); // 1 min, 30 s
        assertEquals("time", e.getExerciseDetails().getType());
        assertEquals(90000L, (long) e.getExerciseDetails().getDuration());
        // The rest picker at 0 minutes and index 3 gives 15000 ms, which fits the 5-second steps
        // the time picker showed, where index 6 meant 30 s.
        vm.editRest(e, 0, 3);
        assertEquals(15000L, (long) e.getExerciseDetails().getRest());
    }
}
