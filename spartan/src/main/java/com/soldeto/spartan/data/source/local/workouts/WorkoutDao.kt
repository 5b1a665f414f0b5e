/*
 * Room DAO over the workouts table and two tables keyed by a workout's local id: tag_manager rows,
 * which hold tags and equipment, and exercise_details rows, one per exercise slot and joined to
 * exercises on read. A row's local id is its key, while appId together with the custom flag finds
 * a workout by its content or plan id, so one appId can appear once as content and once as custom.
 * Removing a workout completely takes clearTags and clearExercises before delete, the order
 * WorkoutLocalDataSource.delete follows.
 */
package com.soldeto.spartan.data.source.local.workouts

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.soldeto.spartan.data.Workout
import com.soldeto.spartan.data.WorkoutExercise
import com.soldeto.spartan.data.WorkoutManager

@Dao
interface WorkoutDao {

    /**
     * REPLACE overwrites a row whose id already exists; the returned Long is that row's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(workout: Workout): Long

    @Query("SELECT * FROM workouts WHERE workouts.id = :id")
    fun get(id: Long): Workout?

    /** Every workout but the rest-day placeholder (appId 0, not custom). */
    @Query("SELECT * FROM workouts WHERE workouts.appId != 0 OR workouts.custom = 1")
    fun getWorkouts(): List<Workout>

    /**
     * The custom flag is needed because a content workout and a custom one may share an appId.
     */
    @Query("SELECT id FROM workouts WHERE workouts.appId = :appId AND workouts.custom = :isCustom")
    fun getWorkoutId(appId: Long, isCustom: Boolean): Int?

    @Query("SELECT id FROM workouts WHERE workouts.appId = :appId AND workouts.custom = 1")
    fun getCustomPlanWorkoutId(appId: Long): Int?

    /** False when no workout has this appId yet. */
    @Query("SELECT purchased FROM workouts WHERE workouts.appId = :appId AND workouts.custom = 0")
    fun isPurchased(appId: Long): Boolean

    /**
     * Takes the local id, not the appId, so a caller first resolves it with getWorkoutId.
     */
    @Query("UPDATE workouts SET purchased = 1 WHERE id = :id")
    fun unlock(id: Int)

    @Query("DELETE FROM tag_manager WHERE tag_manager.type IN ('workout', 'workout_equipment') AND tag_manager.entity = :id")
    fun clearTags(id: Long)

    @Query("DELETE FROM exercise_details WHERE exercise_details.workout = :id")
    fun clearExercises(id: Long)

    /**
     * REPLACE lets a detail row keep its id on re-insert instead of failing on the key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertExercises(exercises: List<WorkoutManager>)

    // exercises.* come last, so a row's "id" is the exercise's, not its detail row's
    @Transaction
    @Query("SELECT exercise_details.*, exercises.* FROM exercises JOIN exercise_details ON exercises.id = exercise_details.exercise WHERE exercise_details.workout = :workoutId ORDER BY exercise_details.id")
    fun getExercises(workoutId: Int): List<WorkoutExercise>

    @Query("SELECT * FROM workouts WHERE workouts.custom = 1")
    fun getCustomWorkouts(): List<Workout>

    @Query("SELECT * FROM workouts WHERE workouts.custom = 1 AND workouts.appId = 0")
    fun getSyncableCustomWorkouts(): List<Workout>

    @Query("DELETE FROM workouts WHERE workouts.custom = 1")
    fun deleteAllCustomWorkout()

    /**
     * Nothing is deleted when custom does not match the stored flag.
     */
    @Query("DELETE FROM workouts WHERE workouts.id = :id AND workouts.custom = :custom")
    fun delete(custom: Int, id: Long)
}
