/*
 * Serves exercises from Room to the repository callbacks. Each DAO call runs on the disk executor,
 * and results are delivered on the main-thread executor. Every exercise handed out first has its
 * tags loaded from TagDao under the 'exercise' type. getExercises builds a mixed list: the tag row
 * used as the filter comes first, followed by the matching exercises. addExercise turns network
 * responses into Exercise rows and stores them.
 */
package com.soldeto.spartan.data.source.local.exercises;

import androidx.annotation.NonNull;

import com.soldeto.spartan.data.Exercise;
import com.soldeto.spartan.data.Tag;
import com.soldeto.spartan.data.source.ExerciseRepository;
import com.soldeto.spartan.data.source.local.tags.TagDao;
import com.soldeto.spartan.data.source.remote.response.ContentResponseExercise;
import com.soldeto.spartan.util.AppExecutors;

import java.util.ArrayList;
import java.util.List;

/** Exercises in Room, each with its tags; work runs on the disk thread. */
public class ExerciseLocalDataSource {

    /**
     * volatile, so the double-checked creation in getInstance hands other threads a complete
     * object. Later calls return it and ignore their arguments.
     */
    private static volatile ExerciseLocalDataSource INSTANCE;

    private final AppExecutors mAppExecutors;

    private final ExerciseDao mExerciseDao;

    private final TagDao mTagDao;

    private ExerciseLocalDataSource(AppExecutors appExecutors, ExerciseDao exerciseDao, TagDao tagDao) {
        mAppExecutors = appExecutors;
        mExerciseDao = exerciseDao;
        mTagDao = tagDao;
    }

    public static ExerciseLocalDataSource getInstance(@NonNull AppExecutors appExecutors,
                                                      @NonNull ExerciseDao exerciseDao, @NonNull TagDao tagDao) {
        if (INSTANCE == null) {
            synchronized (ExerciseLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ExerciseLocalDataSource(appExecutors, exerciseDao, tagDao);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Sets the tags on the given object and returns that same object, so it can be used inline or
     * just for its side effect.
     */
    private Exercise withTags(Exercise exercise) {
        exercise.setTags(mTagDao.getTags("exercise", exercise.getId()));
        return exercise;
    }

    /**
     * Item 0 is the filter row: searchTags as given, or the hardness tags and all the exercises' tags when null; then the
     * exercises with any of the selected tags and, when hardness tags are selected, one of those
     * hardness labels (all exercises when nothing is selected).
     */
    public void getExercises(List<Tag> searchTags, @NonNull ExerciseRepository.GetExercisesCallback callback) {
        mAppExecutors.diskIO().execute(() -> {
            List<Tag> tags = searchTags == null ? mTagDao.getHardnessTags() : searchTags;
            List<Long> hardness = new ArrayList<>();
            List<Long> selected = new ArrayList<>();
            // Only selected tags count. A hardness tag's id goes to the hardness list, which is
            // matched against exercises.label; any other tag's id goes to the tag list. For
            // example, selected hardness tag 2 and tag 7 lead to getExercises([2], [7]).
            for (Tag tag : tags) if (tag.isSelected()) (tag.isIsHardness() ? hardness : selected).add(tag.getId());
            List<Object> items = new ArrayList<>();
            // Item 0 is the same list object as tags, so tags appended in the loop below also
            // appear in it.
            items.add(tags);
            // The query is chosen by which lists are empty, so the IN queries always receive at
            // least one id.
            List<Exercise> exercises = hardness.isEmpty() && selected.isEmpty() ? mExerciseDao.getExercises()
                    : selected.isEmpty() ? mExerciseDao.getExercisesHardness(hardness)
                    : hardness.isEmpty() ? mExerciseDao.getExercisesTags(selected)
                    : mExerciseDao.getExercises(hardness, selected);
            for (Exercise exercise : exercises) {
                withTags(exercise);
                // Only when no searchTags were given, each exercise tag not already present by
                // equals is appended to the filter row.
                if (searchTags == null) {
                    for (Tag tag : exercise.getTags()) if (!tags.contains(tag)) tags.add(tag);
                }
                items.add(exercise);
            }
            // The callback runs on the main thread, never on the disk thread, and receives the
            // list only after every exercise has been added.
            mAppExecutors.mainThread().execute(() -> callback.onSuccess(items));
        });
    }

    public void getExercise(long id, @NonNull ExerciseRepository.GetExerciseCallback callback) {
        mAppExecutors.diskIO().execute(() -> {
            Exercise exercise = mExerciseDao.getExercise(id);
            // For an unknown id the DAO's first-row lookup returns null, and that is reported as
            // onError instead of onSuccess.
            if (exercise != null) withTags(exercise);
            mAppExecutors.mainThread().execute(() -> {
                if (exercise != null) callback.onSuccess(exercise); else callback.onError();
            });
        });
    }

    /**
     * Runs on the disk thread and reports nothing back. Only id, name, rawName and videoUrl are
     * taken from each response, and a row with an existing id is replaced, because the DAO inserts
     * with REPLACE.
     */
    public void addExercise(List<ContentResponseExercise> exercises) {
        mAppExecutors.diskIO().execute(() -> {
            List<Exercise> list = new ArrayList<>();
            for (ContentResponseExercise e : exercises) {
                list.add(new Exercise(e.getId(), e.getName(), e.getRawName(), e.getVideoUrl()));
            }
            mExerciseDao.add(list);
        });
    }
}
