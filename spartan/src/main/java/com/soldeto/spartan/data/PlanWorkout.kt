package com.soldeto.spartan.data

/**
 * Data class equality compares id, planId and workoutId together.
 */
data class PlanWorkout(val id: Int?, var planId: Long, var workoutId: Long)
