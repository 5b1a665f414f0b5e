/*
 * Tests WorkoutMethods and WorkoutExerciseMethods over the bundled content. The tests cover
 * listing only owned workouts, reading a workout's tags, equipment and exercises grouped into
 * rounds, saving, replacing and deleting a custom workout, and importing content that updates a
 * locked workout in place. Workouts carry two keys: a row id from getId, used by getWorkout and
 * getExercises, and a content uid from getuId, used by unlock and byUid. The tests find the id
 * through the uid.
 */
package com.mivemex.weight.fast.data;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.Objects.ContentObjects.Workout.WorkoutObject;
import com.mivemex.weight.fast.data.Methods.Workouts.WorkoutExerciseMethods;
import com.mivemex.weight.fast.data.Methods.Workouts.WorkoutMethods;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Runs against the bundled content: workouts uid 1 and 2 are free, 3 and 4 locked, uid 0 the rest day. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutMethodsTest {
    private DatabaseController db;
    private WorkoutMethods workouts;
    private WorkoutExerciseMethods exercises;

    @Before
    public void setUp() throws Exception {
        Field instance = DatabaseController.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        db = DatabaseController.getInstance(RuntimeEnvironment.getApplication());
        workouts = db.getWorkoutMethods();
        exercises = db.getWorkoutExerciseMethods();
    }

    /**
     * Linear search by content uid. It returns null when the list holds no such workout, which the
     * tests use to show that a workout is hidden.
     */
    private static WorkoutObject byUid(ArrayList<WorkoutObject> list, int uid) {
        for (WorkoutObject workout : list) {
            if (workout.getuId() == uid) return workout;
        }
        return null;
    }

    /**
     * Type 0 reads the duration as milliseconds and type 1 as a rep count; rest is always 10000 ms
     * here.
     */
    private static ExerciseObject exercise(int uid, int type, long duration) {
        ExerciseObject exercise = new ExerciseObject();
        exercise.setUID(uid);
        exercise.setType(type);
        exercise.setDuration(duration);
        exercise.setRest(10000);
        return exercise;
    }

    @Test
    public void listsOwnedWorkoutsAndGroupsExercisesByRound() {
        // Only uids 1 and 2 are listed; the locked 3 and 4 and the rest day 0 stay out.
        ArrayList<WorkoutObject> list = workouts.getWorkouts();
        assertEquals(2, list.size());
        WorkoutObject legDay = workouts.getWorkout(byUid(list, 2).getId());
        assertEquals("Leg Day", legDay.getName());
        assertEquals(1, legDay.getTagsArray().size());
        assertEquals("Legs", legDay.getTagsArray().get(0).getName());
        assertEquals(1, legDay.getEquipmentArray().size());
        assertEquals("Mat", legDay.getEquipmentArray().get(0).getName());

        ArrayList<ArrayList<ExerciseObject>> rounds = exercises.getExercises(byUid(list, 1).getId());
        assertEquals(3, rounds.size());
        // Rounds come back in order with 1, 3 and 2 exercises, and exercises keep their order
        // inside a round, so push_up is the second entry of round two.
        assertEquals(Arrays.asList(1, 3, 2), Arrays.asList(rounds.get(0).size(), rounds.get(1).size(), rounds.get(2).size()));
        ExerciseObject warmUp = rounds.get(0).get(0);
        assertEquals("jumping_jack", warmUp.getRawName());
        assertEquals(Arrays.asList(0L, 30000L, 10000L, 1L),
                Arrays.asList((long) warmUp.getType(), warmUp.getDuration(), warmUp.getRest(), (long) warmUp.getBehavior()));
        assertEquals("push_up", rounds.get(1).get(1).getRawName());
    }

    @Test
    public void customWorkoutIsSavedReplacedAndDeleted() {
        ArrayList<ArrayList<ExerciseObject>> rounds = new ArrayList<>();
        rounds.add(new ArrayList<>(Arrays.asList(exercise(2, 1, 20), exercise(1, 1, 10))));
        rounds.add(new ArrayList<ExerciseObject>());
        // Id 0 asks for a new row and returns the new id. The empty second round is not stored, so
        // only one round comes back.
        int id = (int) workouts.insert(0, "Mine", rounds);
        assertTrue(workouts.getWorkout(id).isCustom());
        // Custom workouts have uid 0 and are listed. Finding this one by uid 0 also shows that the
        // bundled rest day, which shares that uid, is not listed.
        assertEquals(id, byUid(workouts.getWorkouts(), 0).getId());
        assertEquals(1, exercises.getExercises(id).size());
        int rows = db.getWorkoutMethods().getCount("workout");

        rounds = new ArrayList<>();
        rounds.add(new ArrayList<>(Arrays.asList(exercise(3, 0, 30000))));
        rounds.add(new ArrayList<>(Arrays.asList(exercise(2, 1, 15))));
        // Passing an existing id replaces the name and every round rather than adding a row: the
        // row count holds, and only plank remains in round one.
        workouts.insert(id, "Renamed", rounds);
        assertEquals(rows, db.getWorkoutMethods().getCount("workout"));
        assertEquals("Renamed", workouts.getWorkout(id).getName());
        ArrayList<ArrayList<ExerciseObject>> saved = exercises.getExercises(id);
        assertEquals(2, saved.size());
        assertEquals("plank", saved.get(0).get(0).getRawName());
        assertEquals(1, saved.get(0).size());

        // Deletion removes the row, its exercises and its entry in the list.
        workouts.deleteWorkout(id);
        assertNull(workouts.getWorkout(id));
        assertTrue(exercises.getExercises(id).isEmpty());
        assertNull(byUid(workouts.getWorkouts(), 0));
    }

    @Test
    public void contentImportUpdatesByUidKeepsItLockedUntilUnlocked() throws Exception {
        JSONObject json = new JSONObject("{\"u_id\": 3, \"name\": \"Core Burner 2\", \"description\": \"New\","
                + " \"duration\": 60000, \"tags\": [{\"tag_uid\": 4, \"is_equipment\": false},"
                + " {\"tag_uid\": 10, \"is_equipment\": true}], \"exercises\": [{\"exercise_uid\": 6, \"round\": 0,"
                + " \"type\": 1, \"duration\": 25, \"rest\": 5000, \"behaviour\": 0}]}");
        int rows = workouts.getCount("workout");
        // The json u_id 3 matches a locked workout, so the import rewrites that row without adding
        // one and leaves it unlisted.
        workouts.insert(new WorkoutObject(json), json.getJSONArray("tags"), json.getJSONArray("exercises"));
        assertEquals(rows, workouts.getCount("workout"));
        assertNull(byUid(workouts.getWorkouts(), 3));

        // After unlocking, the workout shows the new name, tag 10 as its single equipment item,
        // tag 4 as its only tag and exercise uid 6 alone in round 0. This shows that tags and
        // exercises were replaced rather than merged.
        workouts.unlock(3);
        WorkoutObject updated = byUid(workouts.getWorkouts(), 3);
        assertEquals("Core Burner 2", updated.getName());
        assertEquals("Dumbbells", updated.getEquipmentArray().get(0).getName());
        assertEquals(1, updated.getTagsArray().size());
        ArrayList<ArrayList<ExerciseObject>> rounds = exercises.getExercises(updated.getId());
        assertEquals(1, rounds.size());
        assertEquals("crunch", rounds.get(0).get(0).getRawName());
        assertEquals(1, rounds.get(0).size());
    }
}
