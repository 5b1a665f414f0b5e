/*
 * Renders a mixed list in which each item's class picks its row. Assigning items replaces the list
 * and redraws every row. getItemViewType maps an item to a type, and onCreateViewHolder builds the
 * matching holder. onBindViewHolder casts the item back to what that holder takes. Exercise rows
 * also get this adapter as their WorkoutDetailsListener.
 */
package com.soldeto.spartan.workout

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldeto.spartan.R
import com.soldeto.spartan.data.WorkoutExercise
import com.soldeto.spartan.databinding.WorkoutRowCircuitDescriptionBinding
import com.soldeto.spartan.databinding.WorkoutRowEndBinding
import com.soldeto.spartan.databinding.WorkoutRowExerciseBinding
import com.soldeto.spartan.databinding.WorkoutRowHeaderBinding
import com.soldeto.spartan.databinding.WorkoutRowHeaderRoundBinding
import com.soldeto.spartan.databinding.WorkoutRowRestBinding
import com.soldeto.spartan.workout.details.WorkoutDetailsListener

/**
 * The player's list of what comes next: a String is a warm-up or stretching header, an Int a
 * round header, a WorkoutExercise an exercise, a Long a rest (ms) and END the closing row.
 */
open class WorkoutAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), WorkoutDetailsListener {

    companion object {
        /**
         * A unique marker; it and any other unmatched item fall to TYPE_END.
         */
        val END = Any()
        const val HEADER = 0
        const val ROUND = 1
        const val EXERCISE = 2
        const val REST = 3
        const val CIRCUIT = 4
        const val TYPE_END = 5
    }

    private val inflater = LayoutInflater.from(context)
    var items = listOf<Any>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    /**
     * Int and Long are told apart by the boxed type, so a rest of 30000 must arrive as a Long or
     * it becomes a round header.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is String -> HEADER
        is Int -> ROUND
        is WorkoutExercise -> EXERCISE
        is Long -> REST
        else -> TYPE_END
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        HEADER -> WorkoutVhHeader(WorkoutRowHeaderBinding.inflate(inflater, parent, false))
        ROUND -> WorkoutVhHeaderRound(WorkoutRowHeaderRoundBinding.inflate(inflater, parent, false))
        EXERCISE -> WorkoutVhExercise(WorkoutRowExerciseBinding.inflate(inflater, parent, false), this)
        REST -> WorkoutVhRest(WorkoutRowRestBinding.inflate(inflater, parent, false))
        CIRCUIT -> WorkoutVhCircuitDescription(WorkoutRowCircuitDescriptionBinding.inflate(inflater, parent, false))
        else -> WorkoutVhEnd(WorkoutRowEndBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Each exercise flag is true when that neighbour is neither an exercise nor a rest,
        // including off the ends of the list, where getOrNull gives null. For items ["Warm-up",
        // ex1, 30000L, ex2, END], ex1 gets true and false, and ex2 gets false and true. A round
        // header's Int is formatted into R.string.workout_round.
        when (holder) {
            is WorkoutVhHeader -> holder.onBind(item as String, false)
            is WorkoutVhHeaderRound -> holder.onBind(context.getString(R.string.workout_round, item as Int))
            is WorkoutVhExercise -> holder.onBind(item as WorkoutExercise,
                    items.getOrNull(position - 1).let { it !is WorkoutExercise && it !is Long },
                    items.getOrNull(position + 1).let { it !is WorkoutExercise && it !is Long })
            is WorkoutVhRest -> holder.onBind(item as Long)
            is WorkoutVhCircuitDescription -> holder.onBind(item as Long)
        }
    }
}
