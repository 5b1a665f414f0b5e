/*
 * Starts a workout screen from a workout id and a plan flag, then sets up speech, the view model
 * and the layout for it.
 */
package com.soldeto.spartan.workout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.soldeto.spartan.R
import com.soldeto.spartan.ViewModelFactory
import com.soldeto.spartan.base.BaseActivity

/**
 * Runs a workout: the player (WorkoutFragment) and then its result, in the workout_nav graph.
 */
class WorkoutActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity, workoutId: Int, isPlan: Boolean) {
            // These extra keys must match the ones onCreate reads.
            activity.startActivity(Intent(activity, WorkoutActivity::class.java)
                .putExtra("id", workoutId).putExtra("plan", isPlan))
        }

        /** Also SpartanActivity's screen 7: speech, the workout's view model, the player. */
        fun setup(activity: BaseActivity, workoutId: Int, isPlan: Boolean) {
            activity.setupTTS()
            ViewModelFactory.obtainViewModel(activity, WorkoutViewModel::class.java).start(workoutId, isPlan)
            activity.setContentView(R.layout.workout_act)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id reads as 0 and a missing plan flag as false.
        setup(this, intent.getIntExtra("id", 0), intent.getBooleanExtra("plan", false))
    }
}
