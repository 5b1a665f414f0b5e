/*
 * Data-binding adapters for the plan screens. Three of them take the same type string
 * ("free_trial", "free_trial_end", "pro_trial", "pro_trial_end" or "sub") and choose a title, a
 * description and a button state from string resources. The other two read a Plan to show the
 * active workout's name and the current day out of the total.
 */
package com.soldeto.spartan.main.plans

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.google.android.material.button.MaterialButton
import com.soldeto.spartan.R
import com.soldeto.spartan.data.Plan
import com.soldeto.spartan.util.TextBinding
import kotlin.jvm.JvmStatic

object PlansBinding {

    @BindingAdapter("app:plans_setupCustomTitle")
    @JvmStatic
    fun bindSetupCustomPlanTitle(
        view: TextView,
        type: String?
    ) {
        var text = ""
        // A null or unmatched type leaves text empty, so the view gets an empty title.
        when (type) {
            "free_trial" -> {
                text = view.context.getString(R.string.plans_freeCustomSetupTrial_title)
            }
            "free_trial_end" -> {
                text = view.context.getString(R.string.plans_freeCustomTrialEnd_title)
            }
            "pro_trial" -> {
                text = view.context.getString(R.string.plans_proCustomSetupTrial_title)
            }
            "pro_trial_end" -> {
                text = view.context.getString(R.string.plans_proCustomTrialEnd_title)
            }
            "sub" -> {
                text = view.context.getString(R.string.plans_subCustomEnd_title)
            }
        }
        // The chosen resource is rendered through TextBinding's bindHtmlText extension rather than
        // set directly, so markup in the string resource is applied.
        with(TextBinding) { view.bindHtmlText(text) }
    }

    @BindingAdapter("app:plans_setupCustomDescription")
    @JvmStatic
    fun bindSetupCustomPlanDescription(
        view: TextView,
        type: String?
    ) {
        Log.e("sss", type.toString())
        var text = ""
        // Same type-to-resource mapping as the title; an unknown or null type yields an empty
        // description.
        when (type) {
            "free_trial" -> {
                text = view.context.getString(R.string.plans_freeCustomSetupTrial_description)
            }
            "free_trial_end" -> {
                text = view.context.getString(R.string.plans_freeCustomTrialEnd_description)
            }
            "pro_trial" -> {
                text = view.context.getString(R.string.plans_proCustomSetupTrial_description)
            }
            "pro_trial_end" -> {
                text = view.context.getString(R.string.plans_proCustomTrialEnd_description)
            }
            "sub" -> {
                text = view.context.getString(R.string.plans_subCustomEnd_description)
            }
        }
        with(TextBinding) { view.bindHtmlText(text) }
    }

    @BindingAdapter("app:plans_setupCustomButton")
    @JvmStatic
    fun bindSetupCustomPlanButton(
        view: MaterialButton,
        type: String?
    ) {
        // Trial types hide the button, and so does any unknown or null type through else. Only the
        // two trial-end types and "sub" show it with a label.
        when (type) {
            "free_trial" -> {
                view.visibility = View.GONE
            }
            "free_trial_end" -> {
                view.visibility = View.VISIBLE
                view.text = view.context.getString(R.string.plans_proCustomTrialEnd_button)
            }
            "pro_trial" -> {
                view.visibility = View.GONE
            }
            "pro_trial_end" -> {
                view.visibility = View.VISIBLE
                view.text = view.context.getString(R.string.plans_proCustomTrialEnd_button)
            }
            "sub" -> {
                view.visibility = View.VISIBLE
                view.text = view.context.getString(R.string.plans_subCustomEnd_button)
            }
            else -> {
                view.visibility = View.GONE
            }
        }
    }

    @BindingAdapter("app:plans_currentWorkoutName")
    @JvmStatic
    fun bindCurrentWorkoutName(
        view: TextView,
        plan: Plan
    ){
        // activeDay indexes the trainingPlan list directly, so it must lie within the list's
        // bounds. A workout whose appId is 0 is shown as the rest-day label instead of its name.
        val workout = plan.trainingPlan!![plan.activeDay]
        val text = if (workout.appId != 0L) workout.name
        else view.context.getString(R.string.plan_restDay)

        view.text = text
    }

    @BindingAdapter("app:plans_currentDay")
    @JvmStatic
    fun bindCurrentDay(
        view: TextView,
        plan: Plan
    ) {
        // Both numbers are turned into strings before formatting. For example, activeDay 3 and
        // totalWorkouts 12 fill the resource's two placeholders with "3" and "12".
        val text = String.format(view.context.getString(R.string.plan_currentDay), "${plan.activeDay}", "${plan.totalWorkouts}")
        view.text = text
    }
}
