/*
 * Checks the exercise repository's tag filter on the bundled content. getExercises returns one
 * list: its first element is the list of tags for the filter row, and the remaining elements are
 * the matching exercises. load waits for the callback through onDisk, checks the row and returns
 * the exercise names. Selected tags keep the exercises that have any of them, a hardness tag
 * narrows the result to that hardness, and a choice nothing matches leaves only the row.
 */
package com.soldeto.spartan.data;

import com.soldeto.spartan.Injection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExerciseFilterTest extends DataTestBase {

    /**
     * Set by the callback. It is a raw list because it mixes the tag list with Exercise objects.
     */
    private List<?> result;

    /** The exercise names after the filter row, which must be the given (or, for null, the found) tags. */
    private List<String> load(List<Tag> tags) throws Exception {
        Injection.provideExerciseRepository(app).getExercises(tags, new com.soldeto.spartan.data.source.ExerciseRepository.GetExercisesCallback() {
            @Override public void onSuccess(List exerciseList) { result = exerciseList; }
            @Override public void onError() { }
        });
        onDisk(() -> null);
        // When tags are passed in, element 0 must equal them, so the filter row reflects exactly
        // the selection made.
        if (tags != null) assertEquals(tags, result.get(0));
        List<String> names = new ArrayList<>();
        for (Object o : result.subList(1, result.size())) names.add(((Exercise) o).getName());
        return names;
    }

    private static Tag selected(long id) {
        Tag tag = new Tag(id, "");
        tag.setSelected(true);
        return tag;
    }

    private static Tag hardness(long id) {
        Tag tag = selected(id);
        tag.setIsHardness(true);
        return tag;
    }

    private static List<Long> ids(List<?> tags) {
        List<Long> ids = new ArrayList<>();
        for (Object tag : tags) ids.add(((Tag) tag).getId());
        return ids;
    }

    @Test
    public void selectedTagsKeepTheExercisesWithAnyOfThem() throws Exception {
        // Passing null asks for the unfiltered list, which holds all six exercises.
        assertEquals(6, load(null).size());
        // the three hardness tags first, then the exercises' own tags
        assertEquals(List.of(1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L), ids((List<?>) result.get(0)));
        assertTrue(((Tag) ((List<?>) result.get(0)).get(2)).isIsHardness());
        // the start imported the content twice (DataTestBase): the second import's tag links replaced the first's
        assertEquals(2, ((Exercise) result.get(6)).getTags().size());

        List<Tag> tags = new ArrayList<>();
        tags.add(selected(5));
        // Tag 4 is not selected, so only tag 5 filters, and the result is the exercises tagged 5.
        tags.add(new Tag(4, "Chest"));
        assertEquals(List.of("Squat", "Lunge"), load(tags));

        // an exercise with two of the chosen tags comes once
        tags.set(0, selected(8));
        tags.set(1, selected(4));
        assertEquals(List.of("Push-up", "Dumbbell press"), load(tags));

        // a hardness tag keeps the exercises of that hardness, and with other tags those that also have one of them
        assertEquals(List.of("Plank", "Lunge"), load(List.of(hardness(2))));
        // Tag 5 alone gave Squat and Lunge, and hardness 2 alone gave Plank and Lunge; together
        // they keep only Lunge, the exercise in both sets.
        assertEquals(List.of("Lunge"), load(List.of(hardness(2), selected(5))));

        // a choice no exercise matches leaves only the filter row (the empty state)
        assertEquals(List.of(), load(List.of(hardness(3), selected(5))));
    }
}
