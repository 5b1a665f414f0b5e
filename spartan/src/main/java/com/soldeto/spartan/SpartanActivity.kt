/*
 * Reads a screen code from the launching intent and builds that screen. Code 7 sets up a workout
 * through WorkoutActivity on every creation. Codes 8 to 11 install a navigation host over the
 * plan-setup graph, with the start page picked by the code. Code 12 puts in the subscription
 * fragment. The companion's starters fill the extras and start this activity for a result.
 */
package com.soldeto.spartan

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import com.soldeto.spartan.base.BaseActivity
import com.soldeto.spartan.workout.WorkoutActivity
import com.soldeto.spartan.subscription.SubscribeFragment

/**
 * Host of the screens that are opened by a code: 7 a plan day's workout, 8 and 11 the personal
 * plan setup, 9 and 10 the trial-ended pages, 12 the subscription. The code and its arguments
 * travel as extras.
 */
class SpartanActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the saved-state check, so the workout setup repeats whenever the
        // activity is recreated.
        if (intent.getIntExtra(EXTRA_SCREEN, 0) == 7) {
            supportActionBar?.hide()
            WorkoutActivity.setup(this, intent.getIntExtra(EXTRA_ID, 0), intent.getBooleanExtra(EXTRA_PLAN, false))
        }
        // On recreation the fragment manager restores the fragments it had, so adding them again
        // would stack a second copy.
        if (savedInstanceState != null) return
        when (intent.getIntExtra(EXTRA_SCREEN, 0)) {
            8, 9, 10, 11 -> {
                val host = NavHostFragment()
                // commitNow runs the transaction at once, so the host is already created when its
                // navController is read below. Making the host primary lets it receive back
                // presses.
                supportFragmentManager.beginTransaction().replace(android.R.id.content, host)
                    .setPrimaryNavigationFragment(host).commitNow()
                host.navController.graph = host.navController.navInflater.inflate(R.xml.custom_plan_setup).apply {
                    // Code 8, and any other code not listed, falls to the free page; for example,
                    // code 10 starts at proTrialEnded.
                    setStartDestination(when (intent.getIntExtra(EXTRA_SCREEN, 0)) {
                        9 -> R.id.freeTrialEnded
                        10 -> R.id.proTrialEnded
                        11 -> R.id.next
                        else -> R.id.free
                    })
                }
            }
            12 -> supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SubscribeFragment.newInstance(intent.getBooleanExtra(EXTRA_PURCHASE, false)))
                .commit()
        }
    }

    companion object {
        const val EXTRA_SCREEN = "screen"
        const val EXTRA_ID = "id"
        const val EXTRA_PURCHASE = "purchase"
        const val EXTRA_PLAN = "plan"

        /** The personal plan screens answer as the training plan's (104): a made plan returns "customPlan". */
        fun startActivity(activity: Activity, screen: Int, id: Long) {
            activity.startActivityForResult(Intent(activity, SpartanActivity::class.java)
                .putExtra(EXTRA_SCREEN, screen).putExtra(EXTRA_ID, id), 104)
        }

        /**
         * purchase: go straight to buying rather than to the offer.
         */
        fun startActivitySubscribe(activity: Activity, screen: Int, purchase: Boolean, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, SpartanActivity::class.java)
                .putExtra(EXTRA_SCREEN, screen).putExtra(EXTRA_PURCHASE, purchase), requestCode)
        }

        /**
         * workoutId and isPlan go under the same extras that code 7 reads back in onCreate.
         */
        fun startActivityWorkout(activity: Activity, screen: Int, workoutId: Int, requestCode: Int, isPlan: Boolean) {
            activity.startActivityForResult(Intent(activity, SpartanActivity::class.java)
                .putExtra(EXTRA_SCREEN, screen).putExtra(EXTRA_ID, workoutId).putExtra(EXTRA_PLAN, isPlan), requestCode)
        }
    }
}
