/*
 * Room row in exercise_details linking a workout to an exercise, with the details embedded as
 * columns; a null id lets Room generate one.
 */
package com.soldeto.spartan.data

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "exercise_details")
data class WorkoutManager (
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    @ColumnInfo(name = "workout") var workoutId: Int,
    @ColumnInfo(name = "exercise") val exerciseId: Long,
    @Embedded val exerciseDetails: ExerciseDetails
)
