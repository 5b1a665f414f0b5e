/*
 * Room access to the exercises table: reads all, by id, by label list or by tags linked through
 * tag_manager rows of type 'exercise', plus bulk insert-or-replace, bulk delete and removal of one
 * exercise's tag links.
 */
package com.soldeto.spartan.data.source.local.exercises

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.soldeto.spartan.data.Exercise

@Dao
interface ExerciseDao {

    @Query("SELECT * FROM exercises")
    fun getExercises(): List<Exercise>

    @Query("SELECT * FROM exercises WHERE exercises.id = :id")
    fun getExercise(id: Long): Exercise

    @Query("SELECT * FROM exercises WHERE exercises.label IN (:hardness)")
    fun getExercisesHardness(hardness: List<Long>): List<Exercise>

    /**
     * DISTINCT stops an exercise with several matching tag links from being returned once per
     * link.
     */
    @Query("SELECT DISTINCT exercises.* FROM exercises JOIN tag_manager ON tag_manager.entity = exercises.id AND tag_manager.type = 'exercise' WHERE tag_manager.tagId IN (:tags)")
    fun getExercisesTags(tags: List<Long>): List<Exercise>

    /**
     * Both filters must hold: the label is in hardness and at least one linked tag is in tags.
     */
    @Query("SELECT DISTINCT exercises.* FROM exercises JOIN tag_manager ON tag_manager.entity = exercises.id AND tag_manager.type = 'exercise' WHERE exercises.label IN (:hardness) AND tag_manager.tagId IN (:tags)")
    fun getExercises(hardness: List<Long>, tags: List<Long>): List<Exercise>

    @Query("DELETE FROM tag_manager WHERE tag_manager.type = 'exercise' AND tag_manager.entity = :id")
    fun clearTags(id: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(exercises: List<Exercise>)

    @Delete
    fun delete(exercises: List<Exercise>)
}
