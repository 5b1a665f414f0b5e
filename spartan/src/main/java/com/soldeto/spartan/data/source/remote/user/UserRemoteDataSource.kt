/*
 * Maps each user endpoint onto one blocking Api call. Calls whose answer matters parse it with
 * Api.json, and the rest close the raw response at once so the connection is released. Request
 * bodies are maps that Gson sends as JSON objects. The posts for workouts, logs and weights all
 * read back a GetCustomWorkoutResponse.Id holding the server id. The reads take ids as a
 * comma-joined list, and a 204 reaches callers as ResponseNoContentException from Api.
 */
package com.soldeto.spartan.data.source.remote.user

import android.content.Context
import com.android.billingclient.api.Purchase
import com.soldeto.spartan.data.ExerciseDetails
import com.soldeto.spartan.data.WeightLog
import com.soldeto.spartan.data.Workout
import com.soldeto.spartan.data.source.remote.Api
import com.soldeto.spartan.data.source.remote.response.GetCustomWorkoutResponse
import com.soldeto.spartan.data.source.remote.response.GetLogResponse
import com.soldeto.spartan.data.source.remote.response.ProfileResponse

/**
 * The signed-in user's data on the backend (see stubs/spartan-server): sign-in, active plan, policy,
 * purchases, custom workouts, logs and weights. A list call answers 204 when the server has nothing
 * the app lacks.
 */
class UserRemoteDataSource(context: Context) {

    private val api = Api(context)

    /**
     * Gson shape of the purchases answer, which setPurchase reduces to its flag.
     */
    class Success(val success: Boolean)
    class WeightsResponse(val data: List<WeightLog>)

    /**
     * Null arguments go into the map as they are.
     */
    suspend fun auth(type: String?, socialId: String?, name: String?, surname: String?, image: String?,
                     email: String?): ProfileResponse = api.json("POST", "auth",
            mapOf("type" to type, "socialId" to socialId, "name" to name, "surname" to surname, "image" to image,
                    "email" to email))

    suspend fun getPlan(): ProfileResponse.Plan = api.json("GET", "plan")

    /**
     * Only the HTTP status matters here, so the response is closed unread; a failing status has
     * already thrown inside call.
     */
    suspend fun setPlan(planId: Long, isRegular: Boolean, day: Int) {
        api.call("POST", "plan", mapOf("planId" to planId, "isRegular" to isRegular, "day" to day)).close()
    }

    suspend fun setPolicy(date: String) {
        api.call("POST", "policy", mapOf("date" to date)).close()
    }

    suspend fun setPurchase(purchase: Purchase): Boolean =
            api.json<Success>("POST", "purchases", mapOf("sku" to purchase.sku)).success

    suspend fun deleteAccount() {
        api.call("DELETE", "account").close()
    }

    suspend fun deleteCustomWorkout(id: Long) {
        api.call("DELETE", "workouts/$id").close()
    }

    /** Posts a stored custom workout with its rounds; returns its server id. */
    suspend fun setSyncableCustomWorkout(workout: Workout): Long = api.json<GetCustomWorkoutResponse.Id>("POST", "workouts",
            mapOf("name" to workout.name, "list" to workout.exercises.orEmpty().flatten().map {
                // Rounds are flattened into one list, and each item keeps its round number so the
                // server can group them again; TYPE_TIME is sent as T and anything else as R.
                GetCustomWorkoutResponse.CustomWorkout.Item(it.exercise.id, it.exerciseDetails.round,
                        if (it.exerciseDetails.type == ExerciseDetails.TYPE_TIME) "T" else "R",
                        it.exerciseDetails.duration, it.exerciseDetails.rest)
            })).id

    /** The user's custom workouts whose server ids are not in ids ("1,2"). */
    suspend fun getSyncableCustomWorkout(ids: String): List<GetCustomWorkoutResponse.CustomWorkout> =
            api.json<GetCustomWorkoutResponse>("GET", "workouts?ids=$ids").data

    /**
     * isCustom selects the log type, CUSTOM_WORKOUT or WORKOUT, that the server stores with
     * referenceId.
     */
    suspend fun setSyncableLog(appId: Long, note: String, duration: Long, date: String, isCustom: Boolean): Long =
            api.json<GetCustomWorkoutResponse.Id>("POST", "logs", mapOf("referenceId" to appId, "note" to note,
                    "duration" to duration, "date" to date,
                    "type" to if (isCustom) "CUSTOM_WORKOUT" else "WORKOUT")).id

    suspend fun getSyncableLog(ids: String): GetLogResponse = api.json("GET", "logs?ids=$ids")

    suspend fun setWeight(weight: WeightLog): Long =
            api.json<GetCustomWorkoutResponse.Id>("POST", "weights", mapOf("weight" to weight.weight, "date" to weight.date)).id

    /**
     * Unwraps WeightsResponse and returns only its list.
     */
    suspend fun getWeights(ids: String): List<WeightLog> = api.json<WeightsResponse>("GET", "weights?ids=$ids").data
}
