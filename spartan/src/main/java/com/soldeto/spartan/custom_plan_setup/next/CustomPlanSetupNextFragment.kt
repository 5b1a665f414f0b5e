/*
 * Shows the profile's saved answers on one line and offers to make the next plan from them,
 * without asking the questions again. Its button moves straight to the process screen, which reads
 * the same profile.
 */
package com.soldeto.spartan.custom_plan_setup.next

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.soldeto.spartan.R
import com.soldeto.spartan.custom_plan_setup.setupPage
import com.soldeto.spartan.data.source.UserRepository

/** Screen 11: the profile already holds the answers; the next plan is made from them. */
class CustomPlanSetupNextFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val profile = UserRepository(requireContext()).getProfile()
        return setupPage(requireContext(), getString(R.string.customSetup_nextTitle),
                profile?.let { listOf(it.sex, it.goal, it.level, it.equipment?.joinToString()).joinToString(" · ") },
                getString(R.string.customSetup_make)) {
            NavHostFragment.findNavController(this).navigate(CustomPlanSetupNextFragmentDirections.actionProcess())
        }
    }
}
