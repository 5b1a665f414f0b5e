/*
 * Shows a short-lived label over the workout player each time the variant index changes. The
 * observer sets the label at 0.8 alpha, then posts a FadeOutRunnable that fades it out three
 * seconds later.
 */
package com.soldeto.spartan.workout

import android.os.Handler
import androidx.lifecycle.Observer
import com.soldeto.spartan.R
import com.soldeto.spartan.workout.WorkoutBinding.bindWorkoutVideo

/**
 * Reacts to a new variant index. It rebinds the video, refreshes the name through
 * refreshNameEvent and briefly shows a label.
 */
internal class PlayerOverlayObserver(val fragment: WorkoutFragment) : Observer<Int?> {

    override fun onChanged(integer: Int?) {
        bindWorkoutVideo(fragment.binding.playerView, fragment.binding.viewModel!!.currentExercise.value)
        fragment.binding.viewModel!!.refreshNameEvent.call()

        // Index 0 maps to the easier label and 2 to the harder one; 1, null or any other value
        // shows the default label.
        when (integer) {
            0 -> fragment.binding.playerOverlay.text = fragment.getString(R.string.workout_easierModification)
            2 -> fragment.binding.playerOverlay.text = fragment.getString(R.string.workout_harderModification)
            else -> fragment.binding.playerOverlay.text = fragment.getString(R.string.workout_defaultExercise)
        }

        fragment.binding.playerOverlay.alpha = 0.8f

        // The fade runs 3000 ms later on the looper of the thread that calls onChanged.
        Handler().postDelayed(FadeOutRunnable(this), 3000)
    }
}
