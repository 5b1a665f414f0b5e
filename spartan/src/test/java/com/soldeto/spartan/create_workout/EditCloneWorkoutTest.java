/*
 * Starts CreateWorkoutActivity directly, first to clone the workout from getWorkoutId(1, false),
 * then to edit the resulting copy. Each run checks the finishing result and the stored rows.
 */
package com.soldeto.spartan.create_workout;

import com.soldeto.spartan.data.DataTestBase;
import com.soldeto.spartan.data.Workout;
import com.soldeto.spartan.data.WorkoutExercise;

import fitness.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * As ViewWorkoutActivity's menu opens it: a clone adds a custom copy of the workout's rounds, an
 * edit replaces the workout (its unchanged name accepted); each answers RESULT_OK with its type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class EditCloneWorkoutTest extends DataTestBase {

    @Test
    public void aCloneAddsACopyAndAnEditReplacesIt() throws Exception {
        Session s = startMain();
        int builtIn = onDisk(() -> db().workoutDao().getWorkoutId(1, false));
        CreateWorkoutActivity.startActivity(s.activity(), builtIn, "CLONE", false);
        // The screen command only reads, so the clone's rounds are checked before anything is
        // tapped.
        String screen = s.exec("screen");
        assertTrue(screen, screen.contains("\"Round 2\"") && screen.contains("\"Plank\"") && screen.contains("\"0:30\""));
        s.exec("tap fab");
        s.exec("type et_name My morning");
        screen = s.exec("tap Done");
        assertTrue(screen, screen.contains("result -1 extras {type=CLONE}"));
        List<Workout> custom = onDisk(() -> db().workoutDao().getCustomWorkouts());
        assertEquals(1, custom.size());
        int copy = custom.get(0).getId();
        // The copy holds three exercises under its own id.
        assertEquals(3, (int) onDisk(() -> db().workoutDao().getExercises(copy).size()));

        CreateWorkoutActivity.startActivity(s.activity(), copy, "EDIT", false);
        s.exec("screen");
        // One exercise is removed. The name is not typed again, so the unchanged name must pass
        // the taken-name check.
        s.exec("tap Remove");
        s.exec("tap fab");
        screen = s.exec("tap Done");
        assertTrue(screen, screen.contains("result -1 extras {type=EDIT}"));
        custom = onDisk(() -> db().workoutDao().getCustomWorkouts());
        assertEquals(1, custom.size());
        // Same id and still one custom workout, so the edit replaced the row rather than adding
        // one.
        assertEquals(copy, (int) custom.get(0).getId());
        assertEquals("My morning", custom.get(0).getName());
        List<WorkoutExercise> exercises = onDisk(() -> db().workoutDao().getExercises(copy));
        assertEquals(2, exercises.size());
        assertEquals("Squat", exercises.get(0).getExercise().getName());
    }
}
