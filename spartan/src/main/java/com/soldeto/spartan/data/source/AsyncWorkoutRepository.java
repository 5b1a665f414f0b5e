/*
 * Forwards workout reads, saves, name checks and deletes to one local data source, and answers
 * through callbacks, not return values. It is a process-wide singleton, so every caller shares the
 * same data source.
 */
package com.soldeto.spartan.data.source;

import androidx.annotation.NonNull;

import com.soldeto.spartan.data.Workout;
import com.soldeto.spartan.data.WorkoutsFilter;
import com.soldeto.spartan.data.source.local.workouts.AsyncWorkoutLocalDataSource;

import java.util.List;

/**
 * Keeps no state besides the data source, so each call goes straight through.
 */
public class AsyncWorkoutRepository {
    /**
     * One shared instance per process, created lazily by getInstance.
     */
    private static AsyncWorkoutRepository INSTANCE = null;
    /**
     * Set only by the constructor, which runs once per process through getInstance.
     */
    private AsyncWorkoutLocalDataSource mWorkoutLocalDataSource;

    private AsyncWorkoutRepository(AsyncWorkoutLocalDataSource workoutLocalDataSource) {
        mWorkoutLocalDataSource = workoutLocalDataSource;
    }

    /**
     * Only the first call's data source is kept; arguments passed on later calls are ignored.
     */
    public static AsyncWorkoutRepository getInstance(AsyncWorkoutLocalDataSource workoutLocalDataSource) {
        if (INSTANCE == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (AsyncWorkoutRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AsyncWorkoutRepository(workoutLocalDataSource);
                }
            }
        }

        return INSTANCE;
    }

    // Get list of workouts from database based on filter
    public void getWorkouts(WorkoutsFilter workoutsFilter,
                            @NonNull GetWorkoutsCallback callback) {

        // Check if WorkoutsFilter is null (no filter selected). If it is, initialize
        if (workoutsFilter == null) {
            // With both flags false, the local source never receives a null filter.
            workoutsFilter = new WorkoutsFilter(false, false);
        }

        // load from the local data source
        mWorkoutLocalDataSource.getWorkouts(workoutsFilter, callback);
    }

    /**
     * The result arrives later through callback.onSuccess or onError, never as a return value.
     */
    public void getWorkout(long id, @NonNull  GetWorkoutCallback callback) {
        mWorkoutLocalDataSource.getWorkout(id, callback);
    }

    /**
     * Takes no callback, so callers learn nothing about when it finishes or whether it fails.
     */
    public void addCustomWorkout(Workout workout) {
        mWorkoutLocalDataSource.addCustomWorkout(workout);
    }

    /**
     * The result of the name lookup comes back through the data source's InsertWorkoutCallback.
     */
    public void workoutNameCheck(String name, AsyncWorkoutLocalDataSource.InsertWorkoutCallback callback) {
        mWorkoutLocalDataSource.workoutNameExists(name, callback);
    }

    /**
     * Custom is an int, not a boolean; it is passed through unchanged along with the id.
     */
    public void deleteWorkout(int custom, long workoutId) {
        mWorkoutLocalDataSource.deleteWorkout(custom, workoutId);
    }

    public interface GetWorkoutsCallback {
        void onSuccess(List<Workout> workoutList);
        void onError();
    }

    public interface GetWorkoutCallback {
        void onSuccess(Workout workout);
        void onError();
    }

    public interface CreateWorkoutCallback {
        void onSuccess();
        /**
         * Unlike the other callbacks, this error carries a message.
         */
        void onError(String message);
    }
}
