/*
 * View holder for the closing row of the list; it binds no per-item data.
 */
package com.soldeto.spartan.workout

import androidx.recyclerview.widget.RecyclerView
import com.soldeto.spartan.databinding.WorkoutRowEndBinding

class WorkoutVhEnd(binding: WorkoutRowEndBinding) : RecyclerView.ViewHolder(binding.root)
