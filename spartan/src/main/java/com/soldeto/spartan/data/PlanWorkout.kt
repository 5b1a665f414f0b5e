/*
 * Room entity for the plan_workouts table that links one plan id to one workout id, with a
 * generated id.
 */
package com.soldeto.spartan.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "plan_workouts")
data class PlanWorkout(@PrimaryKey(autoGenerate = true) val id: Int? = null,
                       @ColumnInfo(name = "plan") var planId: Long,
                       @ColumnInfo(name = "workout") var workoutId: Long)
