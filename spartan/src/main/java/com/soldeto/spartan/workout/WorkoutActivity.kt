package com.soldeto.spartan.workout

import android.app.Activity

/**
 * Placeholder (sp12v) for the workout player that sp12p writes: only the launcher that
 * ViewWorkoutActivity calls. It opens nothing yet.
 */
class WorkoutActivity {

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity, workoutId: Int, isPlan: Boolean) {
        }
    }
}
