/*
 * Binds a rest row by passing its duration to the layout binding.
 */
package com.soldeto.spartan.workout

import androidx.recyclerview.widget.RecyclerView
import com.soldeto.spartan.databinding.WorkoutRowRestBinding

class WorkoutVhRest(private val binding: WorkoutRowRestBinding) :
        RecyclerView.ViewHolder(binding.root) {

    fun onBind(duration: Long) {
        binding.duration = duration
    }
}
