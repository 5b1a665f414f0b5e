/*
 * Binds a section header row with its title and collapsed state.
 */
package com.soldeto.spartan.workout

import androidx.recyclerview.widget.RecyclerView
import com.soldeto.spartan.R
import com.soldeto.spartan.databinding.WorkoutRowHeaderBinding

class WorkoutVhHeader(private val binding: WorkoutRowHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

    fun onBind(type: String, isCollapsed: Boolean) {
        // Only "warm_up" gives the warm-up title; every other type, including an unknown one,
        // shows the stretching title.
        binding.text = if (type == "warm_up") binding.root.context.getString(R.string.warmUp)
        else binding.root.context.getString(R.string.stretching)
        binding.isCollapsed = isCollapsed
    }
}
