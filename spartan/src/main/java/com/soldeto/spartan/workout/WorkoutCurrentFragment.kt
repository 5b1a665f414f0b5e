/*
 * Shows the current exercise row of a workout and drives its countdown progress bar. It shares
 * WorkoutViewModel through obtainViewModel and forwards next taps to nextEvent. It also reacts to
 * three view-model events: refreshing the name, building the countdown and cancelling it.
 * setupProgressBarEvent needs timerType, currentExercise and timerDuration to hold values first.
 */
package com.soldeto.spartan.workout

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import com.soldeto.spartan.base.BaseFragment
import com.soldeto.spartan.data.WorkoutExercise
import com.soldeto.spartan.databinding.WorkoutRowCurrentBinding
import com.soldeto.spartan.workout.WorkoutBinding.bindCurrentExerciseName

class WorkoutCurrentFragment : BaseFragment() {

    private lateinit var binding: WorkoutRowCurrentBinding

    /**
     * Holds the running countdown animation, or null, so that clearAnimationEvent can cancel it.
     */
    private var cdAnimation: ObjectAnimator? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = WorkoutRowCurrentBinding.inflate(inflater, container, false).apply {
            viewModel = obtainViewModel(WorkoutViewModel::class.java)
            lifecycleOwner = viewLifecycleOwner
        }

        // Re-renders the name when refreshNameEvent fires. circuitCycles must hold a value by
        // then, or the !! throws.
        binding.viewModel!!.refreshNameEvent.observe(viewLifecycleOwner, Observer
        {
            bindCurrentExerciseName(binding.tvName, binding.viewModel!!.currentExercise.value,
                    binding.viewModel!!.circuitCycles.value!!.toInt())
        })

        binding.fabNext.setOnClickListener {
            // Setting the value to null still notifies observers; only the emission matters.
            binding.viewModel!!.nextEvent.value = null
        }

        binding.viewModel!!.setupProgressBarEvent.observe(viewLifecycleOwner, Observer {
            setupProgressBar()
        })

        binding.viewModel!!.clearAnimationEvent.observe(viewLifecycleOwner, Observer {
            cdAnimation?.cancel()
            cdAnimation = null
        })

        return binding.root
    }

    /**
     * Picks the bar layout from timerType: 5 hides the bar, 3 and 4 run a countdown, and any other
     * value shows an empty bar.
     */
    private fun setupProgressBar(){
        when (binding.viewModel!!.timerType.value) {
            5 ->
                binding.progressBar.visibility = View.GONE
            3, 4 -> {
                // Max is the duration, or the behavior for type 4, divided by 10; for example, a
                // duration of 30000 gives a max of 3000.
                if (binding.viewModel!!.timerType.value == 3) binding.progressBar.max = ((binding.viewModel!!.currentExercise.value as WorkoutExercise).exerciseDetails.duration!! / 10).toInt()
                else if (binding.viewModel!!.timerType.value == 4) binding.progressBar.max = ((binding.viewModel!!.currentExercise.value as WorkoutExercise).exerciseDetails.behavior!!.toLong() / 10).toInt()
                // Progress starts at the share already used: with max 3000 and timerDuration
                // 12000, it starts at 3000 - 1200 = 1800.
                binding.progressBar.progress = binding.progressBar.max- (binding.viewModel!!.timerDuration.value!!/10).toInt()

                // Animates progress linearly up to max over the remaining timerDuration, so the
                // bar is full when the time runs out.
                cdAnimation = ObjectAnimator.ofInt(binding.progressBar, "progress", binding.progressBar.progress, binding.progressBar.max)
                cdAnimation?.duration = binding.viewModel!!.timerDuration.value!!
                cdAnimation?.interpolator = LinearInterpolator()
                cdAnimation?.start()
                binding.progressBar.visibility = View.VISIBLE
            }
            else -> {
                binding.progressBar.progress = 0
                binding.progressBar.visibility = View.VISIBLE
            }
        }

    }
}
