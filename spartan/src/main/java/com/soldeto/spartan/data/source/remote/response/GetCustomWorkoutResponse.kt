/*
 * Gson shapes for the workouts endpoint: GET answers data, POST answers Id, and Item also serves
 * as the posted row.
 */
package com.soldeto.spartan.data.source.remote.response

/** The user's custom workouts on the backend, and the id it gives a posted one. */
class GetCustomWorkoutResponse(val data: List<CustomWorkout>) {

    /** One exercise a row, type "T" for time (duration in ms) or "R" for reps. */
    class CustomWorkout(val id: Long, val name: String, val list: List<Item>) {
        class Item(val id: Long, val round: Int?, val type: String, val duration: Long?, val rest: Long?)
    }

    class Id(val id: Long)
}
