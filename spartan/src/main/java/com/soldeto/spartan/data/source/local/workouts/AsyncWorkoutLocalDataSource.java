/*
 * Serves workout lists and single workouts to the UI and stores custom workouts. Reads run on the
 * disk executor and answer on the main executor; writes are posted to the disk executor with no
 * callback. withTags adds tags and equipment to every workout that is read. Lists are then
 * filtered by the WorkoutsFilter and sorted by kind through kindOrder. A single workout also gets
 * its exercises grouped into rounds, the same nested shape that addCustomWorkout flattens back
 * into rows.
 */
package com.soldeto.spartan.data.source.local.workouts;

import androidx.annotation.NonNull;

import com.soldeto.spartan.data.Workout;
import com.soldeto.spartan.data.WorkoutExercise;
import com.soldeto.spartan.data.WorkoutManager;
import com.soldeto.spartan.data.WorkoutsFilter;
import com.soldeto.spartan.data.source.AsyncWorkoutRepository;
import com.soldeto.spartan.data.source.local.tags.TagDao;
import com.soldeto.spartan.util.AppExecutors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Workouts in Room, each with its tags and equipment; work runs on the disk thread. */
public class AsyncWorkoutLocalDataSource {

    /** The "short" filter keeps workouts under 20 minutes (durations are in ms). */
    private static final long SHORT_DURATION = 20 * 60 * 1000;

    /** List order, one header per kind; any other kind is listed (and headed) as premium. */
    private static final List<String> KINDS = Arrays.asList("free", "pro", "premium", "custom");

    /**
     * Declared volatile so that the double-checked getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile AsyncWorkoutLocalDataSource INSTANCE;

    private final AppExecutors mAppExecutors;

    private final WorkoutDao mWorkoutDao;

    private final TagDao mTagDao;

    private AsyncWorkoutLocalDataSource(AppExecutors appExecutors, WorkoutDao workoutDao, TagDao tagDao) {
        mAppExecutors = appExecutors;
        mWorkoutDao = workoutDao;
        mTagDao = tagDao;
    }

    /**
     * Later calls return the first instance and ignore their arguments.
     */
    public static AsyncWorkoutLocalDataSource getInstance(@NonNull AppExecutors appExecutors,
                                                      @NonNull WorkoutDao workoutDao, @NonNull TagDao tagDao) {
        if (INSTANCE == null) {
            synchronized (AsyncWorkoutLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AsyncWorkoutLocalDataSource(appExecutors, workoutDao, tagDao);
                }
            }
        }
        return INSTANCE;
    }

    private Workout withTags(Workout workout) {
        workout.setTags(mTagDao.getTags(Workout.TYPE, workout.getId()));
        workout.setEquipment(mTagDao.getTags(Workout.TYPE_EQUIPMENT, workout.getId()));
        return workout;
    }

    private static int kindOrder(Workout workout) {
        // The custom flag wins over the stored kind. The positions are free 0, pro 1, premium 2
        // and custom 3; a kind not in the list gives -1, which becomes 2.
        int order = KINDS.indexOf(workout.getCustom() ? "custom" : workout.getKind());
        return order < 0 ? KINDS.indexOf("premium") : order;
    }

    /** The exercises by round, round 1 first; warm-up and stretching (round 0) are in no round. */
    private static List<List<WorkoutExercise>> rounds(List<WorkoutExercise> exercises) {
        List<List<WorkoutExercise>> rounds = new ArrayList<>();
        for (WorkoutExercise exercise : exercises) {
            int round = exercise.getExerciseDetails().getRound();
            if (round < 1) continue;
            while (rounds.size() < round) rounds.add(new ArrayList<>());
            rounds.get(round - 1).add(exercise);
        }
        return rounds;
    }

    public void getWorkouts(@NonNull WorkoutsFilter filter, @NonNull AsyncWorkoutRepository.GetWorkoutsCallback callback) {
        mAppExecutors.diskIO().execute(() -> {
            List<Workout> workouts = new ArrayList<>();
            for (Workout workout : mWorkoutDao.getWorkouts()) {
                withTags(workout);
                // Tags are loaded first because this check needs the equipment; a workout with any
                // equipment tag fails the no-equipment filter.
                if (filter.getNoEquipment() && !workout.getEquipment().isEmpty()) continue;
                // The limit is exclusive: a workout of exactly 1,200,000 ms is dropped by the
                // short filter.
                if (filter.getShortWorkouts() && workout.getDuration() >= SHORT_DURATION) continue;
                workouts.add(workout);
            }
            // List.sort is stable, so workouts of the same kind keep the DAO's order. Subtracting
            // orders between 0 and 3 cannot overflow.
            workouts.sort((a, b) -> kindOrder(a) - kindOrder(b));
            mAppExecutors.mainThread().execute(() -> callback.onSuccess(workouts));
        });
    }

    public void getWorkout(long id, @NonNull AsyncWorkoutRepository.GetWorkoutCallback callback) {
        mAppExecutors.diskIO().execute(() -> {
            Workout workout = mWorkoutDao.get(id);
            // Exercises are loaded only for a found workout, and are stored grouped into rounds.
            if (workout != null) withTags(workout).setExercises(rounds(mWorkoutDao.getExercises(workout.getId())));
            mAppExecutors.mainThread().execute(() -> {
                if (workout != null) callback.onSuccess(workout); else callback.onError();
            });
        });
    }

    public void addCustomWorkout(Workout workout) {
        // Sets the flag on the caller's object, on the calling thread, before the write is queued.
        workout.setCustom(true);
        mAppExecutors.diskIO().execute(() -> {
            // A workout with an id (an edit) replaces its row and its exercises.
            long id = mWorkoutDao.insert(workout);
            // Old exercise links under the returned id are dropped first, so an edit keeps no rows
            // from before it.
            mWorkoutDao.clearExercises(id);
            List<WorkoutManager> managers = new ArrayList<>();
            for (List<WorkoutExercise> round : workout.getExercises()) {
                for (WorkoutExercise exercise : round) {
                    // Flattens the rounds in order; each row keeps the exercise's details, which
                    // hold the round that rounds() later regroups by.
                    managers.add(new WorkoutManager(null, (int) id, exercise.getExercise().getId(), exercise.getExerciseDetails()));
                }
            }
            mWorkoutDao.insertExercises(managers);
        });
    }

    public void workoutNameExists(String name, @NonNull InsertWorkoutCallback callback) {
        mAppExecutors.diskIO().execute(() -> {
            boolean exists = false;
            // Only custom workouts are compared. The typed name is trimmed and matched ignoring
            // case, so " Push " matches "push".
            for (Workout workout : mWorkoutDao.getCustomWorkouts()) {
                if (workout.getName().equalsIgnoreCase(name.trim())) exists = true;
            }
            // Copied into an effectively final local so the main-thread lambda can capture it.
            boolean result = exists;
            mAppExecutors.mainThread().execute(() -> callback.onResult(result));
        });
    }

    public void deleteWorkout(int custom, long workoutId) {
        mAppExecutors.diskIO().execute(() -> {
            // Tags and exercise links are removed before the workout row itself, with no callback.
            mWorkoutDao.clearTags(workoutId);
            mWorkoutDao.clearExercises(workoutId);
            mWorkoutDao.delete(custom, workoutId);
        });
    }

    /**
     * onResult runs on the main thread and reports whether a custom workout already uses the name.
     */
    public interface InsertWorkoutCallback {
        void onResult(boolean nameExists);
    }
}
