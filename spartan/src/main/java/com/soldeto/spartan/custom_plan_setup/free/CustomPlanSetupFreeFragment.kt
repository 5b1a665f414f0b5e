/*
 * Shows the first page of the custom-plan setup, with the trial texts chosen by
 * SpartanApplication.IS_PRO. Its button moves to the start page through the navigation graph.
 */
package com.soldeto.spartan.custom_plan_setup.free

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.soldeto.spartan.R
import com.soldeto.spartan.SpartanApplication
import com.soldeto.spartan.custom_plan_setup.setupPage

/** Screen 8's first page: the personal plan trial of this edition. */
class CustomPlanSetupFreeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            setupPage(requireContext(),
                    getString(if (SpartanApplication.IS_PRO) R.string.plans_proCustomSetupTrial_title else R.string.plans_freeCustomSetupTrial_title),
                    getString(if (SpartanApplication.IS_PRO) R.string.plans_proCustomSetupTrial_description else R.string.plans_freeCustomSetupTrial_description),
                    getString(R.string.customSetup_start)) {
                // The action comes from the navigation graph, so this fragment must sit in a graph
                // that defines it.
                NavHostFragment.findNavController(this).navigate(CustomPlanSetupFreeFragmentDirections.actionStart())
            }
}
