/*
 * Static helpers that put the player's state into views as text or video. A current item is an
 * Any? that is either a WorkoutExercise, a Long rest in ms, or null before the start. name()
 * formats all three cases and is shared by the current-item and next-item bindings. time() turns
 * every duration shown into m:ss.
 */
package com.soldeto.spartan.workout

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.soldeto.spartan.R
import com.soldeto.spartan.data.ExerciseDetails
import com.soldeto.spartan.data.WorkoutExercise
import com.soldeto.spartan.util.PlayerViewBinding
import java.util.concurrent.TimeUnit

/**
 * Binding helpers of the workout player's layouts.
 */
object WorkoutBinding {

    /** Plays the current exercise's video; a rest keeps the last one. */
    @JvmStatic
    fun bindWorkoutVideo(playerView: PlayerView, current: Any?) {
        if (current is WorkoutExercise) with(PlayerViewBinding) { playerView.bindVideo(current.exercise) }
    }

    @JvmStatic
    fun bindWorkoutRest(textView: TextView, duration: Long) {
        textView.text = textView.context.getString(R.string.workout_restFor, time(duration))
    }

    @JvmStatic
    fun bindCircuitDescription(textView: TextView, duration: Long) {
        textView.text = textView.context.getString(R.string.workout_circuitDescription, time(duration))
    }

    /** The exercise with its reps or time, a rest, or the start countdown when nothing is current. */
    @JvmStatic
    fun bindCurrentExerciseName(textView: TextView, current: Any?, circuitCycles: Int) {
        textView.text = name(textView.context, current, circuitCycles)
    }

    private fun name(context: Context, current: Any?, circuitCycles: Int): String = when (current) {
        is WorkoutExercise -> {
            // A timed exercise shows its duration as m:ss, and its duration must be non-null for
            // the !! to pass. Any other type shows duration as a reps count, so 12 yields the
            // workout_reps text with "12".
            val amount = if (current.exerciseDetails.type == ExerciseDetails.TYPE_TIME) time(current.exerciseDetails.duration!!)
            else context.getString(R.string.workout_reps, current.exerciseDetails.duration.toString())
            val name = "${current.exercise.name} · $amount"
            // The round count appears only once circuitCycles is above 0. bindNextExercise passes
            // 0, so the next-item line never shows it.
            if (current.exerciseDetails.type == ExerciseDetails.TYPE_CIRCUIT && circuitCycles > 0)
                "$name · " + context.getString(R.string.workout_round, circuitCycles) else name
        }
        is Long -> context.getString(R.string.workout_restFor, time(current))
        else -> context.getString(R.string.workout_getReady)
    }

    /** Time left of the countdown, get-ready, exercise and circuit timers (one view) or of a rest (rest = true). */
    @JvmStatic
    fun bindWorkoutTimer(textView: TextView, timerType: Int?, timerDuration: Long?, rest: Boolean) {
        // Two views share this. The one with rest = false shows every timer but type 5, and the
        // one with rest = true shows only type 5. For example, type 3 with 45000 ms gives "0:45"
        // on the first and "" on the second. A missing type or duration blanks both.
        textView.text = if (timerType != null && timerDuration != null && (timerType == 5) == rest) time(timerDuration) else ""
    }

    @JvmStatic
    fun bindNextExercise(textView: TextView, items: List<Any>?) {
        // The list also holds section headers, so only an exercise or a Long rest can be next.
        // With neither, the workout_end text fills the slot.
        val next = items?.firstOrNull { it is WorkoutExercise || it is Long }
        textView.text = textView.context.getString(R.string.workout_next,
                if (next == null) textView.context.getString(R.string.workout_end) else name(textView.context, next, 0))
    }

    /**
     * A RecyclerView without an adapter is left alone, and a null list becomes an empty one.
     */
    @JvmStatic
    fun bindWorkoutList(recyclerView: RecyclerView, items: List<Any>?) {
        (recyclerView.adapter as WorkoutAdapter?)?.items = items.orEmpty()
    }

    /**
     * Seconds are whole, rounded down, so 65400 ms gives 65 s and "1:05". Minutes never wrap into
     * hours, so 3600000 ms gives "60:00".
     */
    private fun time(ms: Long): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(ms)
        return String.format("%d:%02d", seconds / 60, seconds % 60)
    }
}
