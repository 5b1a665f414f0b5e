/*
 * Shows one-time onboarding tutorials for the app's screens. Each call either opens a
 * TutorialDialog or spotlights a view with TapTargetView. Hawk stores a "tutorial_*" flag per
 * tutorial so that it is not shown again, and most entry points also require the "isNewUser" flag.
 * Some tutorials chain: closing the training plans dialog leads to the nutrition plans spotlight,
 * and closing the workout dialog leads to the "Create Workouts" spotlight. The optional startR and
 * endR runnables let callers act before a tutorial starts and after it closes.
 */
package com.soldeto.spartan.tutorial

import android.app.Activity
import android.graphics.Typeface
import android.os.Handler
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.getkeepsafe.taptargetview.TapTargetView
import com.orhanobut.hawk.Hawk
import com.soldeto.spartan.R
import com.wobbl.android.tutorial.TutorialDialog

object TutorialUtil {

    @JvmStatic
    fun showExercisesTutorial(activity: Activity) {
        if (!Hawk.get("tutorial_exercises", false) && Hawk.get("isNewUser", false)) {

            val dialog = TutorialDialog.newInstance("Exercises", "Explore our huge exercise library." )
            dialog.setDismissListener(object : TutorialDialog.OnDismissListener() {
                override fun onDismiss() {
                }

            })

            // The flag is written before the dialog is shown, so later calls skip it however the
            // dialog ends.
            Hawk.put("tutorial_exercises", true)
            // Throws ClassCastException unless the activity is an AppCompatActivity; the same cast
            // holds in every dialog method here.
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "tut")
        }
    }

    @JvmStatic
    fun showTrainingPlansTutorial(activity: Activity, view: View, startR: Runnable, endR: Runnable) {
        if (!Hawk.get("tutorial_trainingPlans", false) && Hawk.get("isNewUser", false)) {
            startR.run()

            val dialog = TutorialDialog.newInstance("Training Plans", "Choose a professionally designed training plan that meets your needs")
            dialog.setDismissListener(object : TutorialDialog.OnDismissListener() {
                override fun onDismiss() {
                    endR.run()
                    // Chains into the nutrition plans spotlight; that spotlight checks its own
                    // flag, so it may do nothing.
                    showGoToNutritionPlans(activity, view)
                }
            })

            Hawk.put("tutorial_trainingPlans", true)
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "tut")

        } else if (!Hawk.get("isNewUser", false) ||
                !Hawk.get("tutorial_goToNutritionPlans", false)) {
            // Reached when the user is not new, or when a new user has already seen this dialog
            // but not yet tapped the nutrition plans target. For example, isNewUser false makes
            // the condition true regardless of the other flag. In that case startR runs and
            // showGoToNutritionPlans does nothing if its flag is already set.
            startR.run()
            showGoToNutritionPlans(activity, view)
            // endR runs 500 ms later, after the spotlight's 350 ms delay. The no-argument Handler
            // needs a thread with a Looper, such as the main thread.
            Handler().postDelayed(endR, 500)
        }
    }

    /**
     * endR runs when the tutorial closes.
     */
    @JvmStatic
    fun showTrainingPlansTutorial(activity: Activity, view: View, endR: Runnable) =
        showTrainingPlansTutorial(activity, view, Runnable {}, endR)

    @JvmStatic
    fun showGoToNutritionPlans(activity: Activity, view: View) {
        // This flag is set only when the target is tapped, so the spotlight appears on every call
        // until then, for new and existing users alike.
        if (!Hawk.get("tutorial_goToNutritionPlans", false)) {
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    showTutorial(view, activity, "Go to nutrition plans", "Try our nutrition plans", object: TapTargetView.Listener() {
                        override fun onTargetClick(tapView: TapTargetView?) {
                            super.onTargetClick(tapView)
                            // Forwards the tap to the real view, so tapping the spotlight also
                            // navigates.
                            view.performClick()
                            Hawk.put("tutorial_goToNutritionPlans", true)
                        }
                    })
                }
            }, 350)
        }
    }

    @JvmStatic
    fun showNutritionPlansTutorial(activity: Activity) {
        if (!Hawk.get("tutorial_nutritionPlans", false) && Hawk.get("isNewUser", false)) {
            // Reaching nutrition plans counts as completing the "go to" step, which stops that
            // spotlight from appearing again.
            Hawk.put("tutorial_goToNutritionPlans", true)

            val dialog = TutorialDialog.newInstance("Nutrition Plans", "Choose from a variety of nutrition plans")
            dialog.setDismissListener(object : TutorialDialog.OnDismissListener() {
                override fun onDismiss() {}
            })

            Hawk.put("tutorial_nutritionPlans", true)
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "tut")
        }
    }

    @JvmStatic
    fun showBadgeTutorial(activity: Activity, view: View) {
        val sequence = TapTargetSequence(activity)

        if (!Hawk.get("tutorial_badge", false) && Hawk.get("isNewUser", false)) {
            val dialog = TutorialDialog.newInstance("Logs", "Track your progress and earn achievement badges")
            dialog.setDismissListener(object: TutorialDialog.OnDismissListener() {
                override fun onDismiss() {}
            })

            dialog.show((activity as AppCompatActivity).supportFragmentManager, "tut")
            // Unlike the other dialogs, the flag is written after show().
            Hawk.put("tutorial_badge", true)
        }

        sequence.start()
    }

    @JvmStatic
    fun showWorkoutTutorial(activity: Activity, view: View, startR: Runnable, endR: Runnable) {
        val sequence = TapTargetSequence(activity)

        if (!Hawk.get("tutorial_workout", false) && Hawk.get("isNewUser", false)) {
            startR.run()

            val dialog = TutorialDialog.newInstance("Workouts", "Find a workout most suitable for you")
            dialog.setDismissListener(object: TutorialDialog.OnDismissListener() {
                override fun onDismiss() {
                    endR.run()

                    showTutorial(view, activity, "Create Workouts", "Design your own workouts quickly and easily", object: TapTargetView.Listener() {
                        override fun onTargetClick(tapView: TapTargetView?) {
                            super.onTargetClick(tapView)
                            view.performClick()
                        }
                    })

                    // The flag is saved only on dismissal, so a dialog that is never dismissed
                    // appears again on the next call.
                    Hawk.put("tutorial_workout", true)
                }
            })

            dialog.show((activity as AppCompatActivity).supportFragmentManager, "tut")
        }

        sequence.start()
    }

    @JvmStatic
    fun showWorkoutTutorial(activity: Activity, view: View, endR: Runnable) =
        showWorkoutTutorial(activity, view, Runnable {}, endR)

    /**
     * In the workout player: nudges the swipe area to show that a swipe moves to the next
     * exercise, on the first exercise and every third one after, until the user has swiped.
     */
    @JvmStatic
    fun showWorkoutNext(view: View, counter: Int) {
        // The counters that pass are 1, 4, 7 and so on; 2, 3 and 0 are skipped. With a negative
        // counter, Kotlin's % gives a result of zero or below, so it never matches. On a 400 px
        // wide view the nudge moves 100 px left over 300 ms, then back.
        if (!Hawk.get("tutorial_workoutNext", false) && Hawk.get("isNewUser", false) && counter % 3 == 1) {
            view.animate().translationX(-view.width / 4f).setDuration(300)
                .withEndAction { view.animate().translationX(0f).setDuration(300) }
        }
    }

    @JvmStatic
    fun setWorkoutNext() {
        // Once this is stored, showWorkoutNext stops nudging for good.
        Hawk.put("tutorial_workoutNext", true)
    }

    @JvmStatic
    fun showWorkoutAlternative(activity: Activity, view: View) {
        if (!Hawk.get("tutorial_workoutAlternative", false) && Hawk.get("isNewUser", false)) {
            Hawk.put("tutorial_workoutAlternative", true)
            // Uses the plain listener, so tapping only closes the spotlight.
            showTutorial(view, activity, "Alternatives", "Tap here for an easier or a harder version of this exercise", TapTargetView.Listener())
        }
    }

    @JvmStatic
    private fun showTutorial(view: View, activity: Activity, title: String, description: String, tapListener: TapTargetView.Listener) {
        // The font is loaded from assets on every call; createFromAsset throws if the file is
        // missing. Cancelable lets the user close it by tapping outside the target.
        TapTargetView.showFor(activity, TapTarget.forView(view, title, description)
                .outerCircleColor(R.color.colorAccent)
                .outerCircleAlpha(0.8f)
                .titleTextSize(20)
                .titleTextColor(R.color.lightTextHigh)
                .descriptionTextSize(16)
                .descriptionTextColor(R.color.lightTextMedium)
                .descriptionTextAlpha(1f)
                .titleTypeface(Typeface.createFromAsset(activity.assets, "font/TitilliumWeb-BoldItalic.ttf"))
                .drawShadow(true)
                .cancelable(true)
                .transparentTarget(true)
                .targetRadius(60), tapListener)
    }
}
