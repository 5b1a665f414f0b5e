/*
 * Binds the circuit description row by passing its duration to the layout binding. It logs each
 * bound value.
 */
package com.soldeto.spartan.workout

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.soldeto.spartan.databinding.WorkoutRowCircuitDescriptionBinding

class WorkoutVhCircuitDescription(private val binding: WorkoutRowCircuitDescriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

    fun onBind(duration: Long) {

        Log.e("Circuit D", duration.toString())
        binding.duration = duration
    }
}
