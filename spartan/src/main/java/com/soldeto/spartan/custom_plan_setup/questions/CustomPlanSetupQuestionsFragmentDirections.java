/*
 * Gives the custom-plan questions screen its navigation directions: actionProcess wraps the
 * action_process id in an argument-free NavDirections for a NavController to follow.
 */
package com.soldeto.spartan.custom_plan_setup.questions;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.soldeto.spartan.R;

public class CustomPlanSetupQuestionsFragmentDirections {
    private CustomPlanSetupQuestionsFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionProcess() {
        return new ActionOnlyNavDirections(R.id.action_process);
    }
}
