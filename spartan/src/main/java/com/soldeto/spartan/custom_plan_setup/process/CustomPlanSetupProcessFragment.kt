/*
 * Shows a "processing" page, builds the plan on the disk thread and reports the outcome on the
 * main thread. A profile whose trial is used up, while no custom plan is set, is sent to the
 * trial-ended page instead and no plan is built. On success the activity finishes with its result;
 * on failure the page's text is replaced in place.
 */
package com.soldeto.spartan.custom_plan_setup.process

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.soldeto.spartan.Injection
import com.soldeto.spartan.R
import com.soldeto.spartan.SpartanApplication
import com.soldeto.spartan.custom_plan_setup.setupPage
import com.soldeto.spartan.data.source.CustomPlanRepository
import com.soldeto.spartan.data.source.UserRepository
import kotlinx.coroutines.runBlocking

/**
 * Has the backend make the plan from the profile's answers and stores it as the active plan; the
 * host then returns with "customPlan" so that the Plans tab opens it. A used-up trial ends on its page.
 */
class CustomPlanSetupProcessFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = setupPage(requireContext(), getString(R.string.customSetup_processTitle), getString(R.string.customSetup_processing), null)
        val profile = UserRepository(requireContext()).getProfile()
        val prefManager = Injection.provideSharedPrefManager(requireContext())
        // All three conditions must hold for the trial-ended page; a null profile goes on to the
        // build below.
        if (profile != null && !profile.customPlanTrial && !prefManager.isCustomPlan()) {
            NavHostFragment.findNavController(this).navigate(if (SpartanApplication.IS_PRO)
                CustomPlanSetupProcessFragmentDirections.actionProTrialEnded() else CustomPlanSetupProcessFragmentDirections.actionFreeTrialEnded())
            // The page is still returned because onCreateView must return a view, even though
            // navigation replaces this screen.
            return page
        }
        val repository = CustomPlanRepository(requireContext())
        val executors = Injection.provideAppExecutors()
        // runBlocking blocks its thread for the whole network call, which is why it runs on the
        // disk executor and not the main thread.
        executors.diskIO().execute {
            val made = try {
                // With a null profile the !! throws inside the try, so the attempt ends as a
                // failure and the failure text is shown.
                runBlocking { repository.buildCustomPlan(profile!!) }
                true
            } catch (e: Throwable) {
                false
            }
            executors.mainThread().execute {
                // The user may have left while the build ran; with no activity there is nothing to
                // report to.
                val activity = activity ?: return@execute
                if (made) {
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra("customPlan", true))
                    activity.finish()
                } else page.findViewById<TextView>(android.R.id.text1)!!.setText(R.string.customSetup_failed)
            }
        }
        return page
    }
}
