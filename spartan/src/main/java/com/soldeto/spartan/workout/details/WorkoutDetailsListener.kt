package com.soldeto.spartan.workout.details

/**
 * The listener variable of an exercise row in the player's list (workout_row_exercise); the row
 * layout calls nothing on it.
 */
interface WorkoutDetailsListener
