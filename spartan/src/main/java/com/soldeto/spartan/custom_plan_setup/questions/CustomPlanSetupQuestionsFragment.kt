/*
 * Asks the profile's plan questions on one page, saves the answers into the profile and moves to
 * the process screen. Each question is a RadioGroup built by question(), whose buttons write their
 * value into a local variable of onCreateView. The button's click copies those variables and the
 * dumbbells box into the profile before navigating.
 */
package com.soldeto.spartan.custom_plan_setup.questions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.soldeto.spartan.R
import com.soldeto.spartan.custom_plan_setup.setupPage
import com.soldeto.spartan.data.source.UserRepository

/** The Profile's plan fields: sex, goal, fitness level and equipment; the first answer of each is preset. */
class CustomPlanSetupQuestionsFragment : Fragment() {

    /** One question: the answers' texts and the values the profile keeps for them. */
    private fun question(title: Int, answers: Array<Int>, values: Array<String>, selected: (String) -> Unit): Array<View> {
        val group = RadioGroup(requireContext())
        answers.forEachIndexed { i, answer ->
            group.addView(RadioButton(requireContext()).apply {
                // RadioGroup.check selects by id, so every button needs its own generated id.
                id = View.generateViewId()
                text = getString(answer)
                // Only the newly checked button reports, so each change calls selected exactly
                // once, with that answer's value.
                setOnCheckedChangeListener { _, checked -> if (checked) selected(values[i]) }
            })
        }
        // The listeners are attached before this call, so checking the first answer also stores
        // its value. For example, sex starts as "MALE" without any tap.
        group.check(group.getChildAt(0).id)
        return arrayOf(TextView(requireContext()).apply { setText(title) }, group)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val users = UserRepository(requireContext())
        val profile = users.getProfile()
        // The "" values never reach the profile, because question() presets each of them before
        // the page is shown.
        var sex = ""
        var goal = ""
        var level = ""
        val dumbbells = CheckBox(requireContext()).apply { setText(R.string.customSetup_dumbbells) }
        return setupPage(requireContext(), getString(R.string.customSetup_questionsTitle), null,
                getString(R.string.customSetup_make),
                *question(R.string.customSetup_sex, arrayOf(R.string.customSetup_male, R.string.customSetup_female),
                        arrayOf("MALE", "FEMALE")) { sex = it },
                *question(R.string.customSetup_goal, arrayOf(R.string.customSetup_loseWeight, R.string.customSetup_buildMuscle),
                        arrayOf("LOSE_WEIGHT", "BUILD_MUSCLE")) { goal = it },
                *question(R.string.customSetup_level, arrayOf(R.string.customSetup_beginner, R.string.customSetup_intermediate,
                        R.string.customSetup_advanced), arrayOf("BEGINNER", "INTERMEDIATE", "ADVANCED")) { level = it },
                TextView(requireContext()).apply { setText(R.string.customSetup_equipment) }, dumbbells) {
            // With no profile nothing is saved, yet the flow still moves on to the process screen.
            profile?.let {
                it.sex = sex
                it.goal = goal
                it.level = level
                // Equipment is either ["DUMBBELLS"] or an empty list.
                it.equipment = if (dumbbells.isChecked) listOf("DUMBBELLS") else listOf()
                users.setProfile(it)
            }
            NavHostFragment.findNavController(this).navigate(CustomPlanSetupQuestionsFragmentDirections.actionProcess())
        }
    }
}
