/*
 * Reuses WorkoutAdapter for a circuit round; only a Long item changes, getting the CIRCUIT view
 * type instead of the parent's.
 */
package com.soldeto.spartan.workout

import android.content.Context

/**
 * The exercises of a circuit round, headed by the circuit's description: here a Long is the
 * circuit's length, not a rest.
 */
class WorkoutAdapterCircuit(context: Context) : WorkoutAdapter(context) {

    override fun getItemViewType(position: Int) = if (items[position] is Long) CIRCUIT else super.getItemViewType(position)
}
