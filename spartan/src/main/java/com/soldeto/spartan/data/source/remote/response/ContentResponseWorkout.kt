package com.soldeto.spartan.data.source.remote.response

/**
 * A workout: workoutType "R" is a regular workout; tags and equipment are tag ids; rounds hold the
 * main exercises, round by round, between the warm-up and the stretching.
 */
class ContentResponseWorkout(val id: Long, val name: String, val description: String, val duration: Long,
                             val workoutType: String, val tags: List<Long>?, val equipment: List<Long>?,
                             val warmUp: List<Exercise>?, val rounds: List<List<Exercise>>?,
                             val stretching: List<Exercise>?) {

    /** One exercise of the workout: type "T" is timed (duration in ms), else reps (duration is the count). */
    class Exercise(val exercise: Long, val type: String, val duration: Long, val rest: Long)
}
