/*
 * Asks the backend for a custom plan, stores its workouts and the plan locally, then makes it the
 * active plan. Its data sources, database and preferences come from the Kodein container found
 * from the given context. buildCustomPlan must run inside a coroutine because the remote call
 * suspends.
 */
package com.soldeto.spartan.data.source

import android.content.Context
import com.soldeto.spartan.data.Profile
import com.soldeto.spartan.data.Workout
import com.soldeto.spartan.data.source.local.AppDatabase
import com.soldeto.spartan.data.source.local.SharedPrefManager
import com.soldeto.spartan.data.source.convertor.ApiToLocal
import com.soldeto.spartan.data.source.local.content.ContentLocalDataSource
import com.soldeto.spartan.data.source.local.user.UserLocalDataSource
import com.soldeto.spartan.data.source.remote.custom_plan.CustomPlanRemoteDataSource
import com.soldeto.spartan.data.source.remote.response.GetCustomPlanResponse
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/** The user's personal plan, stored as a training plan of kind "custom" over custom workouts. */
class CustomPlanRepository(context: Context) : KodeinAware {
    /**
     * The container is looked up from the context, so the context must belong to an app that
     * provides one.
     */
    override val kodein by closestKodein(context)

    private val userLocalDS by instance<UserLocalDataSource>()
    private val contentLocalDS by instance<ContentLocalDataSource>()
    private val remoteDS by instance<CustomPlanRemoteDataSource>()
    private val database by instance<AppDatabase>()
    private val prefManager by instance<SharedPrefManager>()

    /** Has the backend make the plan for the profile's answers, stores it and makes it the active plan. */
    suspend fun buildCustomPlan(profile: Profile) {
        val customPlan = remoteDS.create(profile)
        setCustomPlan(customPlan)
        // The stored plan's local auto id is looked up by its backend id; the !! throws if
        // setCustomPlan stored no matching row.
        prefManager.activatePlan(database.planDao().getCustomPlanAutoId(customPlan.plan.id)!!, false)
        prefManager.clearCustomPlan()
    }

    /** Stores the plan's workouts first, as the plan's days look them up by appId. */
    fun setCustomPlan(customPlan: GetCustomPlanResponse) {
        customPlan.workouts.forEach { userLocalDS.setSyncableCustomWorkouts(it) }
        contentLocalDS.addPlans(listOf(ApiToLocal.convertTrainingPlan(customPlan.plan).apply {
            kind = "custom"
            // Each day holds only the workout's appId, and the workouts stored just before supply
            // the rest.
            trainingPlan = customPlan.plan.workouts.map { Workout(appId = it) }
        }))
    }
}
