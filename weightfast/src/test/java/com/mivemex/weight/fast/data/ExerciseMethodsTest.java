/*
 * Tests the exercise query, which takes a tag list and a level. An empty list or level 0 lets
 * everything through that filter, and when both are given an exercise must match both, as the four
 * expected results show.
 */
package com.mivemex.weight.fast.data;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The exercise filter over the bundled exercises (tag 3 Legs; levels 1-3). */
@RunWith(RobolectricTestRunner.class)
public class ExerciseMethodsTest {

    /**
     * Collects raw names in result order, so the asserts also fix the order in which the query
     * returns rows.
     */
    private static List<String> names(ArrayList<ExerciseObject> exercises) {
        List<String> names = new ArrayList<>();
        for (ExerciseObject exercise : exercises) names.add(exercise.getRawName());
        return names;
    }

    @Test
    public void filterByLevelTagsBothOrNone() throws Exception {
        Field instance = DatabaseController.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        DatabaseController db = DatabaseController.getInstance(RuntimeEnvironment.getApplication());
        ArrayList<TagObject> legs = new ArrayList<>(Arrays.asList(new TagObject(3, "Legs")));
        ArrayList<TagObject> none = new ArrayList<>();

        // Level 0 applies no level filter, so all 8 bundled exercises come back. Level 1 narrows
        // them to four and Legs to three, and Legs with level 2 leaves only lunge, the one
        // exercise in both sets.
        assertEquals(8, db.getExerciseMethods().getExercises(none, 0).size());
        assertEquals(Arrays.asList("squat", "plank", "crunch", "jumping_jack"), names(db.getExerciseMethods().getExercises(none, 1)));
        assertEquals(Arrays.asList("squat", "lunge", "burpee"), names(db.getExerciseMethods().getExercises(legs, 0)));
        assertEquals(Arrays.asList("lunge"), names(db.getExerciseMethods().getExercises(legs, 2)));
    }
}
