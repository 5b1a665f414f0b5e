/*
 * Shows the setup's start page, whose button moves to the questions page through the navigation
 * graph.
 */
package com.soldeto.spartan.custom_plan_setup.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.soldeto.spartan.R
import com.soldeto.spartan.custom_plan_setup.setupPage

/** The setup's start: what the questions are for. */
class CustomPlanSetupStartFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            setupPage(requireContext(), getString(R.string.customSetup_startTitle),
                    getString(R.string.customSetup_startDescription), getString(R.string.customSetup_next)) {
                NavHostFragment.findNavController(this).navigate(CustomPlanSetupStartFragmentDirections.actionQuestions())
            }
}
