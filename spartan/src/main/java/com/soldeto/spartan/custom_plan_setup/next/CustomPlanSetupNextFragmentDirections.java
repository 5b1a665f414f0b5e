/*
 * Gives the next custom-plan setup screen its navigation directions: actionProcess wraps the
 * action_process id in an argument-free NavDirections for a NavController to follow.
 */
package com.soldeto.spartan.custom_plan_setup.next;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.soldeto.spartan.R;

public class CustomPlanSetupNextFragmentDirections {
    private CustomPlanSetupNextFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionProcess() {
        return new ActionOnlyNavDirections(R.id.action_process);
    }
}
