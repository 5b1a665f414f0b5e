/*
 * Declares the Room database: the twelve entity classes it stores, schema version 1, and one
 * abstract accessor per DAO. A concrete subclass creates the tables and hands out the DAO
 * instances, so callers reach the tables only through these accessors. exportSchema is false, so
 * no schema file is written for this version.
 */
package com.soldeto.spartan.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.soldeto.spartan.data.Exercise
import com.soldeto.spartan.data.Log
import com.soldeto.spartan.data.PackageItem
import com.soldeto.spartan.data.PackagePlan
import com.soldeto.spartan.data.Plan
import com.soldeto.spartan.data.PlanNutrition
import com.soldeto.spartan.data.PlanWorkout
import com.soldeto.spartan.data.Tag
import com.soldeto.spartan.data.TagManager
import com.soldeto.spartan.data.WeightLog
import com.soldeto.spartan.data.Workout
import com.soldeto.spartan.data.WorkoutManager
import com.soldeto.spartan.data.source.local.exercises.ExerciseDao
import com.soldeto.spartan.data.source.local.logs.LogDao
import com.soldeto.spartan.data.source.local.packages.PackageDao
import com.soldeto.spartan.data.source.local.plans.PlanDao
import com.soldeto.spartan.data.source.local.tags.TagDao
import com.soldeto.spartan.data.source.local.weights.WeightDao
import com.soldeto.spartan.data.source.local.workouts.WorkoutDao

/** The app's Room database; AppDatabase_Impl and the *Dao_Impl classes are its generated side. */
@Database(entities = [Exercise::class, Tag::class, TagManager::class, Workout::class, WorkoutManager::class,
    Plan::class, PlanWorkout::class, PlanNutrition::class, PackageItem::class, PackagePlan::class,
    Log::class, WeightLog::class], version = 1, exportSchema = false)
/**
 * Each accessor is implemented in AppDatabase_Impl. That class builds its DAO on first use and
 * returns the same instance after that.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun tagDao(): TagDao
    abstract fun exerciseDao(): ExerciseDao
    abstract fun workoutDao(): WorkoutDao
    abstract fun planDao(): PlanDao
    abstract fun packageDao(): PackageDao
    abstract fun logDao(): LogDao
    abstract fun weightDao(): WeightDao

    companion object {
        /**
         * Name of the database, kept as a constant for the builder. AppDatabase_Impl reads the
         * name back from its configuration, so this value decides which file is opened.
         */
        const val NAME = "spartan"
    }
}
