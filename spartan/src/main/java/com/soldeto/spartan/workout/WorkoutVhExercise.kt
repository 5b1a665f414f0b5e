/*
 * Binds one exercise row of the workout list: the exercise, its place in the round and its circuit
 * state. The details listener is set once, when the holder is created.
 */
package com.soldeto.spartan.workout

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.soldeto.spartan.data.WorkoutExercise
import com.soldeto.spartan.databinding.WorkoutRowExerciseBinding
import com.soldeto.spartan.workout.details.WorkoutDetailsListener

class WorkoutVhExercise(private val binding: WorkoutRowExerciseBinding,
                        listener: WorkoutDetailsListener) :
        RecyclerView.ViewHolder(binding.root) {

    init {
        binding.listener = listener
    }

    fun onBind(workoutExercise: WorkoutExercise, firstInRound: Boolean, lastInRound: Boolean) {
        binding.workoutExercise = workoutExercise
        binding.firstInRound = firstInRound
        binding.lastInRound = lastInRound

        // A row counts as a circuit only when behavior is non-blank and all digits; for example,
        // "45" qualifies and "12 reps" does not.
        binding.isCircuit =!workoutExercise.exerciseDetails.behavior.isNullOrBlank() && TextUtils.isDigitsOnly(workoutExercise.exerciseDetails.behavior.toString())
        binding.isActive = workoutExercise.exerciseDetails.circuitActive
        binding.isActivePosition = workoutExercise.exerciseDetails.circuitActivePosition
    }
}
