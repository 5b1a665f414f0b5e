/*
 * Rebuilds a stored workout for display and removes one together with its dependent rows, using
 * the AppDatabase that Kodein resolves from the context. get reads the workout row and then its
 * exercise rows in detail-row order, and splits them by behavior into warm-up, rounds and
 * stretching.
 */
package com.soldeto.spartan.data.source.local.workouts

import android.content.Context
import com.soldeto.spartan.data.ExerciseDetails
import com.soldeto.spartan.data.Workout
import com.soldeto.spartan.data.source.local.AppDatabase
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * A workout with its warm-up, rounds and stretching, read from its exercise rows. In a round each
 * exercise is followed by its rest (ms) when it has one.
 */
class WorkoutLocalDataSource(context: Context) : KodeinAware {

    override val kodein by closestKodein(context)

    private val appDatabase: AppDatabase by instance()

    fun get(id: Int): Workout? {
        // A missing workout returns before its exercises are queried.
        val workout = appDatabase.workoutDao().get(id.toLong()) ?: return null
        val exercises = appDatabase.workoutDao().getExercises(id)
        workout.warmUp = exercises.filter { it.exerciseDetails.behavior == ExerciseDetails.BEHAVIOUR_WARM_UP }
            .flatMap { listOfNotNull(it, it.exerciseDetails.rest?.takeIf { rest -> rest > 0 }) }
        // groupBy keeps first-seen order. For example, rows A(round 1, rest 10000), B(round 1,
        // rest 0) and C(round 2, rest null) give [[A, 10000, B], [C]].
        workout.rounds = exercises.filter { it.exerciseDetails.behavior != ExerciseDetails.BEHAVIOUR_WARM_UP && it.exerciseDetails.behavior != ExerciseDetails.BEHAVIOUR_STRETCHING }
            .groupBy { it.exerciseDetails.round }.values
            .map { round -> round.flatMap { listOfNotNull(it, it.exerciseDetails.rest?.takeIf { rest -> rest > 0 }) }.toMutableList() }
            .toMutableList()
        // Stretching items get no rest entries.
        workout.stretching = exercises.filter { it.exerciseDetails.behavior == ExerciseDetails.BEHAVIOUR_STRETCHING }.toMutableList()
        return workout
    }

    fun delete(workout: Workout) {
        // id!! throws before any row is touched if the workout was never stored; tags and
        // exercises go before the workout row.
        appDatabase.workoutDao().clearTags(workout.id!!.toLong())
        appDatabase.workoutDao().clearExercises(workout.id!!.toLong())
        appDatabase.workoutDao().delete(if (workout.custom) 1 else 0, workout.id!!.toLong())
    }
}
