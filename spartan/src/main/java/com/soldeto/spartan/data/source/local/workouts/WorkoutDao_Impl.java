/*
 * Implements WorkoutDao over the RoomDatabase it is given, sending every statement through the
 * Rows helpers: Rows.first for one entity or value, Rows.list for lists, Rows.exec for updates and
 * deletes, and Rows.insert for inserts. Each SQL string repeats the matching annotation on
 * WorkoutDao, with ? in place of each named parameter, and the arguments follow in placeholder
 * order, so a change on one side must be copied to the other. Rows are mapped by Rows::workout and
 * Rows::workoutExercise, or by small lambdas that read column 0.
 */
package com.soldeto.spartan.data.source.local.workouts;

import android.content.ContentValues;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.soldeto.spartan.data.Workout;
import com.soldeto.spartan.data.WorkoutExercise;
import com.soldeto.spartan.data.WorkoutManager;
import com.soldeto.spartan.data.source.local.Rows;

import java.util.List;

/** Room's generated side of WorkoutDao (see AppDatabase_Impl). */
public final class WorkoutDao_Impl implements WorkoutDao {
    /**
     * The one database all statements run on; it is supplied by the caller and kept for the DAO's
     * lifetime.
     */
    private final RoomDatabase __db;

    public WorkoutDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public long insert(Workout workout) {
        // Rows.values turns the entity into columns, and the Long from Rows.insert is passed back
        // as the row id.
        return Rows.insert(__db, "workouts", Rows.values(workout));
    }

    @Override
    public Workout get(long id) {
        return Rows.first(__db, "SELECT * FROM workouts WHERE workouts.id = ?", Rows::workout, id);
    }

    @Override
    public List<Workout> getWorkouts() {
        return Rows.list(__db, "SELECT * FROM workouts WHERE workouts.appId != 0 OR workouts.custom = 1", Rows::workout);
    }

    @Override
    public Integer getWorkoutId(long appId, boolean isCustom) {
        // The arguments bind in SQL order, appId first and isCustom second, so their order must
        // match the placeholders.
        return Rows.first(__db, "SELECT id FROM workouts WHERE workouts.appId = ? AND workouts.custom = ?", c -> c.getInt(0), appId, isCustom);
    }

    @Override
    public Integer getCustomPlanWorkoutId(long appId) {
        return Rows.first(__db, "SELECT id FROM workouts WHERE workouts.appId = ? AND workouts.custom = 1", c -> c.getInt(0), appId);
    }

    @Override
    public boolean isPurchased(long appId) {
        // SQLite stores the flag as an integer, so any nonzero value reads as true.
        Boolean purchased = Rows.first(__db, "SELECT purchased FROM workouts WHERE workouts.appId = ? AND workouts.custom = 0", c -> c.getInt(0) != 0, appId);
        // A null here means no row matched, and it is reported as not purchased.
        return purchased != null && purchased;
    }

    @Override
    public void unlock(int id) {
        Rows.exec(__db, "UPDATE workouts SET purchased = 1 WHERE id = ?", id);
    }

    @Override
    public void clearTags(long id) {
        Rows.exec(__db, "DELETE FROM tag_manager WHERE tag_manager.type IN ('workout', 'workout_equipment') AND tag_manager.entity = ?", id);
    }

    @Override
    public void clearExercises(long id) {
        Rows.exec(__db, "DELETE FROM exercise_details WHERE exercise_details.workout = ?", id);
    }

    @Override
    public void insertExercises(List<WorkoutManager> exercises) {
        // Each element is a separate insert with no enclosing transaction in this method; an empty
        // list inserts nothing.
        for (WorkoutManager m : exercises) {
            ContentValues v = new ContentValues();
            v.put("id", m.getId());
            v.put("workout", m.getWorkoutId());
            v.put("exercise", m.getExerciseId());
            // The ExerciseDetails fields are flattened into columns of the same exercise_details
            // row.
            v.put("round", m.getExerciseDetails().getRound());
            v.put("type", m.getExerciseDetails().getType());
            v.put("duration", m.getExerciseDetails().getDuration());
            v.put("rest", m.getExerciseDetails().getRest());
            v.put("behavior", m.getExerciseDetails().getBehavior());
            Rows.insert(__db, "exercise_details", v);
        }
    }

    @Override
    public List<WorkoutExercise> getExercises(int workoutId) {
        // Rows::workoutExercise builds each item from the joined row, with the exercises columns
        // last as WorkoutDao notes.
        return Rows.list(__db, "SELECT exercise_details.*, exercises.* FROM exercises JOIN exercise_details ON exercises.id = exercise_details.exercise WHERE exercise_details.workout = ? ORDER BY exercise_details.id", Rows::workoutExercise, workoutId);
    }

    @Override
    public List<Workout> getCustomWorkouts() {
        return Rows.list(__db, "SELECT * FROM workouts WHERE workouts.custom = 1", Rows::workout);
    }

    @Override
    public List<Workout> getSyncableCustomWorkouts() {
        return Rows.list(__db, "SELECT * FROM workouts WHERE workouts.custom = 1 AND workouts.appId = 0", Rows::workout);
    }

    @Override
    public void deleteAllCustomWorkout() {
        Rows.exec(__db, "DELETE FROM workouts WHERE workouts.custom = 1");
    }

    @Override
    public void delete(int custom, long id) {
        // The SQL binds id before custom, the reverse of the method's parameter order.
        Rows.exec(__db, "DELETE FROM workouts WHERE workouts.id = ? AND workouts.custom = ?", id, custom);
    }
}
