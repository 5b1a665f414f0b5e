/*
 * Binds a round header row, showing the text the caller passes in without changing it.
 */
package com.soldeto.spartan.workout

import androidx.recyclerview.widget.RecyclerView
import com.soldeto.spartan.databinding.WorkoutRowHeaderRoundBinding

class WorkoutVhHeaderRound(private val binding: WorkoutRowHeaderRoundBinding) :
        RecyclerView.ViewHolder(binding.root) {

    fun onBind(text: String) {
        binding.text = text
    }
}
