/*
 * Fills the result screen from WorkoutViewModel's duration and workout name, split into whole
 * minutes and leftover seconds. It also sets the activity's result as soon as the view is built.
 */
package com.soldeto.spartan.workout

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.soldeto.spartan.R
import com.soldeto.spartan.base.BaseFragment
import java.util.concurrent.TimeUnit

/**
 * The action_completed destination: the finished workout and its time (the view model has logged
 * it); Done closes the player with RESULT_OK.
 */
class WorkoutCompletedFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.workout_completed_frag, container, false)
        val viewModel = obtainViewModel(WorkoutViewModel::class.java)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(viewModel.duration)
        // The whole duration is converted before the modulo, so 125000 ms gives 2 minutes and 5
        // seconds.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(viewModel.duration) % 60
        view.findViewById<TextView>(R.id.tv_result)!!.text =
            getString(R.string.workout_completed_result, viewModel.workout.value?.name, minutes, seconds)
        // The result is set when the view is created, not on Done, so it is already in place
        // before any tap.
        requireActivity().setResult(Activity.RESULT_OK)
        view.findViewById<View>(R.id.bt_done)!!.setOnClickListener { requireActivity().finish() }
        return view
    }
}
