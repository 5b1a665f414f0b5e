/*
 * Adds logs and derives counts from the log and plan tables of the database injected through
 * Kodein.
 */
package com.soldeto.spartan.data.source.local.logs

import android.content.Context

import com.soldeto.spartan.data.Log
import com.soldeto.spartan.data.source.local.AppDatabase

import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class LogLocalDataSource(private val context: Context) : KodeinAware {

    override val kodein by closestKodein(context)

    private val appDatabase: AppDatabase by instance()

    /**
     * Reading appDatabase here resolves it from Kodein during construction, so the closest Kodein
     * must already bind an AppDatabase.
     */
    private val logDao = appDatabase.logDao()
    private val planDao = appDatabase.planDao()

    fun add(workoutId: Int, duration: Long, date: Long, note: String) {
        logDao.add(Log(null, workoutId, null, duration, date, note))
    }

    /**
     * Loads every log id and returns how many there are; an empty table gives 0.
     */
    fun getCount(): Int = logDao.getCount().size

    /**
     * A plan has one plan_workouts row per day, rest days included, so its rows are its days.
     */
    fun totalPlanDays(planId: Long): Int = planDao.getPlanWorkouts(planId).size

}
