/*
 * Reads and creates the user's plan through Api. create makes two requests, so its GET can fail
 * after the POST has succeeded.
 */
package com.soldeto.spartan.data.source.remote.custom_plan

import android.content.Context
import com.soldeto.spartan.data.Profile
import com.soldeto.spartan.data.source.remote.Api
import com.soldeto.spartan.data.source.remote.response.GetCustomPlanResponse

/** The signed-in user's personal plan on the backend (GET custom-plan; 204 when there is none). */
class CustomPlanRemoteDataSource(context: Context) {

    private val api = Api(context)

    suspend fun get(): GetCustomPlanResponse = api.json("GET", "custom-plan")

    /** Has the backend build the plan for the setup's answers, then returns it. */
    suspend fun create(profile: Profile): GetCustomPlanResponse {
        // The POST's body is unused and is closed at once; profile.level is sent as fitnessLevel.
        api.call("POST", "custom-plan", mapOf("sex" to profile.sex, "goal" to profile.goal,
                "fitnessLevel" to profile.level, "equipment" to profile.equipment)).close()
        return get()
    }
}
