/*
 * Local side of sign-in and sync: auth stores the profile and policy date and reconciles the
 * active plan held in SharedPrefManager with the server's, and other methods read or write logs
 * and custom workouts through the Room DAOs for sync. The server names plans by appId while
 * preferences hold the local plan id, so lookups convert between them. signOut undoes auth and
 * wipes the user's stored data.
 */
package com.soldeto.spartan.data.source.local.user

import android.content.Context

import com.orhanobut.hawk.Hawk
import com.soldeto.spartan.R
import com.soldeto.spartan.data.ExerciseDetails
import com.soldeto.spartan.data.Log
import com.soldeto.spartan.data.LogDetails
import com.soldeto.spartan.data.Profile
import com.soldeto.spartan.data.Workout
import com.soldeto.spartan.data.WorkoutExercise
import com.soldeto.spartan.data.WorkoutManager
import com.soldeto.spartan.data.source.local.AppDatabase
import com.soldeto.spartan.data.source.local.SharedPrefManager
import com.soldeto.spartan.data.source.remote.response.GetCustomWorkoutResponse

import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class UserLocalDataSource(private val context: Context) : KodeinAware {

    override val kodein by closestKodein(context)

    private val appDatabase: AppDatabase by instance()
    private val prefManager: SharedPrefManager by instance()

    /**
     * The DAO fields resolve appDatabase from Kodein during construction.
     */
    private val workoutDao = appDatabase.workoutDao()
    private val logDao = appDatabase.logDao()
    private val weightDao = appDatabase.weightDao()
    private val planDao = appDatabase.planDao()

    fun auth(
        token: String,
        profile: Profile,
        policyDate: String,
        activePlanId: Long,
        isRegular: Boolean,
        day: Int
    ): Boolean {

        // With either id at 0 there is nothing to compare; the server's plan is adopted only when
        // none is stored and the server sends one, and a server 0 never clears a stored plan.
        if (activePlanId == 0L || prefManager.activePlanId == 0L) {
            if (prefManager.activePlanId == 0L && activePlanId != 0L) {
                if (isRegular) {
                    // !! throws when no local plan has this appId; custom plans are matched only
                    // among rows of kind 'custom'.
                    planDao.getPlanAutoId(activePlanId)!!
                } else {
                    planDao.getCustomPlanAutoId(activePlanId)!!
                }.also {
                    prefManager.setActivePlan(it, isRegular, day)
                }
            }
        } else {
            // the stored active plan is a local auto id; the incoming one is the server's app id
            if (getActivePlanId() != activePlanId || prefManager.currentDay != day) {
                // The server's choice is only parked in these keys and the stored plan stays
                // active, e.g. a stored plan with appId 12 on day 3 against incoming 12 and day 4
                // is a conflict.
                Hawk.put("plan_conflict_id", activePlanId)
                Hawk.put("plan_conflict_day", day)
                Hawk.put("plan_conflict_isRegular", isRegular)
            }
        }

        // Written after the plan step, so an exception from the lookups above leaves the profile
        // and policy date unwritten.
        Hawk.put(context.getString(R.string.hawk_profile), profile)
        Hawk.put("hawk_policyDate", policyDate)

        return true
    }

    fun getPlanId(autoId: Long): Long = planDao.getPlanAppId(autoId) ?: 0L

    fun getActivePlanId(): Long {
        // 0 when no plan is stored (id 0) or the stored local id matches no plan.
        return planDao.getPlanAppId(prefManager.activePlanId) ?: 0L
    }

    fun getActivePlanDay(): Int = prefManager.currentDay

    fun isRegular(): Boolean = prefManager.isRegular

    /**
     * Logs Sync Sources
     */
    fun getSyncableLogs(): List<LogDetails> = logDao.getSyncableLogs().onEach { details ->
        // the server knows a log's workout by the workout's appId
        workoutDao.get(details.log.workoutId.toLong())?.let {
            // onEach changes each LogDetails in place and returns the same list; a log whose
            // workout is not found keeps its appId and custom flag as they were.
            details.appId = it.appId
            details.setIsCustom(it.custom)
        }
    }

    fun setSyncableLogs(log: Log) = logDao.add(log)

    /**
     * -1 means no local workout has this appId and custom flag.
     */
    fun getLogWorkoutId(workoutAppId: Long, isCustom: Boolean): Int =
        workoutDao.getWorkoutId(workoutAppId, isCustom) ?: -1

    /**
     * Joins the logs' appLogId values with commas in getLogs order, e.g. "3,7"; no logs gives an
     * empty string.
     */
    fun getLogIds(): String {
        var ids = ""
        val logs = logDao.getLogs()
        logs.forEachIndexed { i, log ->
            ids += log.log.appLogId
            if (i < logs.size - 1) {
                ids += ","
            }
        }
        return ids
    }

    /**
     * Plans Sync Sources
     */

    fun getSyncableCustomWorkouts(): List<Workout> {
        // Each workout comes back with its exercises grouped by round through getWorkoutExercises.
        return workoutDao.getSyncableCustomWorkouts().map { workout ->
            getWorkoutExercises(workout)
        }
    }

    fun setSyncableCustomWorkouts(workout: Workout) {
        workoutDao.insert(workout)
    }

    fun setSyncableCustomWorkouts(customWorkout: GetCustomWorkoutResponse.CustomWorkout) {
        val workout = Workout(
            appId = customWorkout.id,
            name = customWorkout.name,
            description = "",
            duration = 0,
            custom = true,
            purchased = true
        )
        // The returned row id becomes the workoutId of the links below; old links are cleared
        // first so a re-sync leaves no stale exercises.
        val workoutId = workoutDao.insert(workout)
        workoutDao.clearExercises(workoutId)

        // Type "T" maps to "time" and any other value to "reps".
        val managers = customWorkout.list.map { item ->
            WorkoutManager(
                workoutId = workoutId.toInt(),
                exerciseId = item.id,
                exerciseDetails = ExerciseDetails(
                    round = item.round,
                    type = if (item.type == "T") "time" else "reps",
                    duration = item.duration,
                    rest = item.rest
                )
            )
        }

        workoutDao.insertExercises(managers)
    }

    fun getCustomWorkoutIds(): String {
        var ids = ""
        val customWorkouts = workoutDao.getCustomWorkouts()
        // Same comma joining as getLogIds, over the custom workouts' appIds.
        customWorkouts.forEachIndexed { i, workout ->
            ids += workout.appId
            if (i < customWorkouts.size - 1) {
                ids += ","
            }
        }
        return ids
    }

    private fun getWorkoutExercises(workout: Workout): Workout {
        // workout.id must be set, and every exercise needs exerciseDetails with a round, or the !!
        // calls throw.
        val exercises = workoutDao.getExercises(workout.id!!)

        val exerciseRounds = mutableListOf<MutableList<WorkoutExercise>>()

        exercises.forEach { exercise ->
            if (exerciseRounds.size < exercise.exerciseDetails!!.round!!) {
                exerciseRounds.add(mutableListOf())
            }

            if (exerciseRounds.size < exercise.exerciseDetails!!.round!!) {
                exerciseRounds[exerciseRounds.size - 1].add(exercise)
            } else {
                exerciseRounds[exercise.exerciseDetails!!.round!! - 1].add(exercise)
            }
        }

        return workout.apply {
            this.exercises = exerciseRounds
        }
    }

    fun signOut() {
        Hawk.delete("hawk_policyDate")
        Hawk.delete("hawk_policyDateSync")
        Hawk.delete("purchases")
        Hawk.delete(context.getString(R.string.hawk_height))
        Hawk.delete(context.getString(R.string.hawk_bday))
        Hawk.delete(context.getString(R.string.hawk_deleteWorkouts))
        Hawk.delete(context.getString(R.string.hawk_token))
        Hawk.delete(context.getString(R.string.hawk_profile))
        // Resetting the stored plan to 0 makes the next auth adopt the server's plan instead of
        // recording a conflict.
        prefManager.setActivePlan(0, true, 0)
        workoutDao.deleteAllCustomWorkout()
        logDao.deleteAll()
        weightDao.deleteAll()
        Hawk.put(context.getString(R.string.hawk_authSkip), false)
    }

}
