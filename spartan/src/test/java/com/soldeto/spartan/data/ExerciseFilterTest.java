package com.soldeto.spartan.data;

import com.soldeto.spartan.Injection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ExerciseFilterTest extends DataTestBase {

    private List<?> result;

    /** The exercise names after the filter row, which must be the given (or, for null, the found) tags. */
    private List<String> load(List<Tag> tags) throws Exception {
        Injection.provideExerciseRepository(app).getExercises(tags, new com.soldeto.spartan.data.source.ExerciseRepository.GetExercisesCallback() {
            @Override public void onSuccess(List exerciseList) { result = exerciseList; }
            @Override public void onError() { }
        });
        onDisk(() -> null);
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

    @Test
    public void selectedTagsKeepTheExercisesWithAnyOfThem() throws Exception {
        assertEquals(6, load(null).size());
        assertEquals(5, ((List<?>) result.get(0)).size());
        // the start imported the content twice (DataTestBase): the second import's tag links replaced the first's
        assertEquals(2, ((Exercise) result.get(6)).getTags().size());

        List<Tag> tags = new ArrayList<>();
        tags.add(selected(2));
        tags.add(new Tag(1, "Chest"));
        assertEquals(List.of("Squat", "Lunge"), load(tags));

        // an exercise with two of the chosen tags comes once
        tags.set(0, selected(5));
        tags.set(1, selected(1));
        assertEquals(List.of("Push-up", "Dumbbell press"), load(tags));

        // a tag no exercise has leaves only the filter row (the empty state)
        assertEquals(List.of(), load(List.of(selected(99))));
    }
}
