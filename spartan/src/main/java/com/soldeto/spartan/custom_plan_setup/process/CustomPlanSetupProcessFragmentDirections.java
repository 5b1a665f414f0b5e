/*
 * Gives the custom-plan processing screen two argument-free navigation directions, one for the
 * free-trial-ended action and one for the pro-trial-ended action. Each method wraps its fixed
 * action id and builds a new object on every call.
 */
package com.soldeto.spartan.custom_plan_setup.process;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.soldeto.spartan.R;

public class CustomPlanSetupProcessFragmentDirections {
    private CustomPlanSetupProcessFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionFreeTrialEnded() {
        return new ActionOnlyNavDirections(R.id.action_freeTrialEnded);
    }

    @NonNull
    public static NavDirections actionProTrialEnded() {
        return new ActionOnlyNavDirections(R.id.action_proTrialEnded);
    }
}
