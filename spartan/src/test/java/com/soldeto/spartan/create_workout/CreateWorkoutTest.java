/*
 * Session-driven tests of creating custom workouts from the main screen, checked against the
 * screen text and against the database through onDisk and db(). addCustomWorkout inserts through
 * the async repository and waits on the disk executor. That lets a test start with a taken name,
 * or at the free limit, before startMain.
 */
package com.soldeto.spartan.create_workout;

import com.soldeto.spartan.data.DataTestBase;
import com.soldeto.spartan.data.Workout;
import com.soldeto.spartan.data.WorkoutExercise;

import fitness.host.Session;

import com.soldeto.spartan.Injection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Workouts tab's FAB creates a custom workout of rounds, which then lists in the tab; the name
 * dialog refuses a short or taken name; the free edition stops at 3 custom workouts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class CreateWorkoutTest extends DataTestBase {

    @Test
    public void aWorkoutOfTwoRoundsIsSavedAndListed() throws Exception {
        Session s = startMain();
        s.exec("tap fab");
        s.exec("tap Add round");
        s.exec("tap Push-up");
        s.exec("tap Add round");
        s.exec("tap Core");
        s.exec("tap Plank");
        s.exec("tap Plank");
        s.exec("tap Time");
        // One minute in the picker is stored as 60000 ms and shown as "1:00".
        s.exec("type numberpicker_input 1");
        String screen = s.exec("tap OK");
        assertTrue(screen, screen.contains("\"Round 2\"") && screen.contains("\"20 reps\"") && screen.contains("\"1:00\""));
        s.exec("tap fab");
        s.exec("type et_name Core blast");
        screen = s.exec("tap Done");
        // result -1 is RESULT_OK, with CREATE as the type extra.
        assertTrue(screen, screen.contains("result -1 extras {type=CREATE}"));
        screen = s.exec("scroll list");
        assertTrue(screen, screen.contains("== MainActivity") && screen.contains("\"Core blast\""));

        List<Workout> custom = onDisk(() -> db().workoutDao().getCustomWorkouts());
        assertEquals(1, custom.size());
        List<WorkoutExercise> exercises = onDisk(() -> db().workoutDao().getExercises(custom.get(0).getId()));
        // Two stored exercises, one per round; the second is the Plank in round 2.
        assertEquals(2, exercises.size());
        assertEquals("Plank", exercises.get(1).getExercise().getName());
        assertEquals(2, (int) exercises.get(1).getExerciseDetails().getRound());
        assertEquals(60000L, (long) exercises.get(1).getExerciseDetails().getDuration());
    }

    private void addCustomWorkout(String name) throws Exception {
        Workout workout = new Workout();
        workout.setName(name);
        workout.setExercises(new ArrayList<>());
        Injection.provideAsyncWorkoutRepository(app).addCustomWorkout(workout);
        // Waits for the insert queued on the disk executor before any screen starts.
        onDisk(() -> null);
    }

    @Test
    public void theNameDialogRefusesAShortOrTakenName() throws Exception {
        addCustomWorkout("Core blast");
        Session s = startMain();
        s.exec("tap fab");
        String screen = s.exec("tap fab");
        // Tapping fab again with no exercises shows a toast instead of the name dialog, so bt_done
        // is absent.
        assertTrue(screen, screen.contains("[toast] Add exercises first.") && !screen.contains("bt_done"));
        s.exec("tap Add round");
        s.exec("tap Push-up");
        s.exec("tap fab");
        screen = s.exec("tap Done");
        // No name has been typed yet, so the length check refuses it.
        assertTrue(screen, screen.contains("\"Minimum 2 characters\""));
        // Differs from the stored name only in case, yet counts as taken, and the activity stays
        // open.
        s.exec("type et_name core blast");
        screen = s.exec("tap Done");
        assertTrue(screen, screen.contains("\"This name already exists.\"") && screen.contains("== CreateWorkoutActivity"));
        s.exec("type et_name Core 2");
        screen = s.exec("tap Done");
        // A free name finishes the activity with RESULT_OK.
        assertTrue(screen, screen.contains("-> finished CreateWorkoutActivity result -1"));
    }

    @Test
    public void theFreeEditionOffersProAtThreeCustomWorkouts() throws Exception {
        for (String name : new String[]{"One", "Two", "Three"}) addCustomWorkout(name);
        Session s = startMain();
        String screen = s.exec("tap fab");
        // With three stored custom workouts, the fab shows the limit dialog and never starts
        // CreateWorkoutActivity.
        assertTrue(screen, screen.contains("\"Custom Workout Limit\"") && !screen.contains("CreateWorkoutActivity"));
    }
}
