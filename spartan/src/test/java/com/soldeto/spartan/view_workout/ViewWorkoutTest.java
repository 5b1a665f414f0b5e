/*
 * Checks a workout's screen through the text Session. The first test opens Leg day from the main
 * screen, checks its rounds and its menu, and follows one exercise. addCustomWorkout stores custom
 * workouts through the async repository before the app starts. The delete test needs that seeding
 * to have one custom workout to remove, and the clone test needs it to reach the limit of three.
 */
package com.soldeto.spartan.view_workout;

import com.soldeto.spartan.Injection;
import com.soldeto.spartan.data.DataTestBase;
import com.soldeto.spartan.data.Workout;

import fitness.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A workout opens from the Workouts tab with its rounds; its menu clones (at most 3 custom workouts) or deletes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class ViewWorkoutTest extends DataTestBase {

    /**
     * Stores a Workout that carries only a name as a custom workout. The empty onDisk call after
     * it comes before any startMain, as after other writes in these tests.
     */
    private void addCustomWorkout(String name) throws Exception {
        Workout workout = new Workout();
        workout.setName(name);
        Injection.provideAsyncWorkoutRepository(app).addCustomWorkout(workout);
        onDisk(() -> null);
    }

    @Test
    public void aWorkoutShowsItsRoundsAndOpensAnExercise() {
        Session s = startMain();
        String screen = s.exec("tap Leg day");
        assertTrue(screen, screen.contains("== ViewWorkoutActivity") && screen.contains("\"Round 2\"")
                && screen.contains("\"Rest 20 s\"") && screen.contains("\"Lunge\""));
        // a built-in workout can only be cloned
        assertTrue(s.exec("menu").contains("[menu] Clone (clone_workout)\n"));
        // Tapping an exercise row moves on to that exercise's own screen.
        screen = s.exec("tap Lunge");
        assertTrue(screen, screen.contains("== ViewExerciseActivity") && screen.contains("TextView \"Lunge\""));
    }

    @Test
    public void deletingACustomWorkoutAsksFirstAndTakesItOffTheList() throws Exception {
        addCustomWorkout("My workout");
        Session s = startMain();
        // The custom workout is not in view when the list first shows, so the list is scrolled
        // before it is tapped.
        s.exec("scroll list");
        s.exec("tap My workout");
        String screen = s.exec("menu Delete");
        assertTrue(screen, screen.contains("[dialog]") && screen.contains("\"Delete Workout\""));
        screen = s.exec("tap OK");
        // Result -1 is Activity.RESULT_OK, so the screen closes with success and the list has
        // dropped the row. The database check then shows the workout was deleted, not just hidden.
        assertTrue(screen, screen.contains("-> finished ViewWorkoutActivity result -1") && !screen.contains("\"My workout\""));
        assertTrue(onDisk(() -> db().workoutDao().getCustomWorkouts()).isEmpty());
    }

    @Test
    public void cloneIsLimitedToThreeCustomWorkouts() throws Exception {
        addCustomWorkout("A");
        addCustomWorkout("B");
        Session s = startMain();
        s.exec("tap Leg day");
        // With two custom workouts, cloning is still allowed and the limit dialog must not appear.
        assertFalse(s.exec("menu Clone").contains("Custom Workout Limit"));
        // The app is quit before the third workout is stored, then started fresh so the count of
        // three is in place when Clone is tried.
        s.exec("quit");
        addCustomWorkout("C");
        s = startMain();
        s.exec("tap Leg day");
        String screen = s.exec("menu Clone");
        assertTrue(screen, screen.contains("\"Custom Workout Limit\"") && screen.contains("\"Go pro\""));
        // Clone at the limit offers the pro version. OK opens the pro app's store page as a VIEW
        // intent that leaves the app.
        screen = s.exec("tap OK");
        assertTrue(screen, screen.contains("-> started outside the app: android.intent.action.VIEW market://details?id=com.soldeto.spartan.pro"));
    }
}
