package com.soldeto.spartan.data

/**
 * Pairs one exerciseId and its details with workoutId; id defaults to null.
 */
data class WorkoutManager (
    var id: Int? = null,
    var workoutId: Int,
    val exerciseId: Long,
    val exerciseDetails: ExerciseDetails
)
