/*
 * Gives one shared access point for exercise data by passing every request to a local data source.
 * The first call to getInstance fixes that source for the rest of the process. Reads return their
 * results through callbacks rather than return values, and writes take response objects for the
 * local source to store.
 */
package com.soldeto.spartan.data.source;

import androidx.annotation.NonNull;

import com.soldeto.spartan.data.Exercise;
import com.soldeto.spartan.data.Tag;
import com.soldeto.spartan.data.source.local.exercises.ExerciseLocalDataSource;
import com.soldeto.spartan.data.source.remote.response.ContentResponseExercise;

import java.util.List;

public class ExerciseRepository {
    /**
     * Shared instance, created lazily by getInstance.
     */
    private static ExerciseRepository INSTANCE = null;
    private ExerciseLocalDataSource mExerciseLocalDataSource;

    private ExerciseRepository(ExerciseLocalDataSource exerciseLocalDataSource) {
        mExerciseLocalDataSource = exerciseLocalDataSource;
    }

    /**
     * Locks only while the instance is still null, and checks again inside the lock so concurrent
     * first calls build a single repository. After that the argument is ignored, even if a
     * different source is passed.
     */
    public static ExerciseRepository getInstance(ExerciseLocalDataSource exerciseLocalDataSource) {
        if (INSTANCE == null) {
            synchronized (ExerciseRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ExerciseRepository(exerciseLocalDataSource);
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Results arrive through the callback, which the local source calls with success or error.
     */
    public void getExercises(List<Tag> searchTags,
                             @NonNull GetExercisesCallback callback) {
        mExerciseLocalDataSource.getExercises(searchTags, callback);
    }

    public void getExercise(long id,
                            @NonNull GetExerciseCallback callback) {
        mExerciseLocalDataSource.getExercise(id, callback);
    }

    /**
     * Passes the response list straight to the local source, which stores it.
     */
    public void addExercise(List<ContentResponseExercise> bodyParts) {
        mExerciseLocalDataSource.addExercise(bodyParts);
    }

    public interface GetExercisesCallback {
        /**
         * The list has no element type here, so callers must cast its items themselves.
         */
        void onSuccess(List exerciseList);
        void onError();
    }

    public interface GetTagsCallback {
        void onSuccess(List<Tag> tagList);
        void onError();
    }

    public interface GetExerciseCallback {
        void onSuccess(Exercise exercise);
        void onError();
    }
}
