/*
 * Shows the page for a custom-plan trial that has ended, with texts and an action chosen by the
 * "pro" argument. With "pro" true the button opens the subscribe screen through SpartanActivity;
 * otherwise it opens the Pro app's link.
 */
package com.soldeto.spartan.custom_plan_setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.soldeto.spartan.R
import com.soldeto.spartan.SpartanActivity
import com.soldeto.spartan.util.LinkUtils

/** Screens 9 and 10 (argument "pro"): the personal plan's trial has ended; Go Pro, or subscribe in the Pro edition. */
class TrialEndedFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the fragment has no arguments, and a missing "pro" key reads
        // as false.
        val pro = requireArguments().getBoolean("pro")
        return setupPage(requireContext(),
                getString(if (pro) R.string.plans_proCustomTrialEnd_title else R.string.plans_freeCustomTrialEnd_title),
                getString(if (pro) R.string.plans_proCustomTrialEnd_description else R.string.plans_freeCustomTrialEnd_description),
                getString(if (pro) R.string.plans_proCustomTrialEnd_button else R.string.customSetup_goPro)) {
            if (pro) SpartanActivity.startActivitySubscribe(requireActivity(), 12, true, 105)
            else LinkUtils.openLink(requireContext(), getString(R.string.appLink_pro))
        }
    }
}
