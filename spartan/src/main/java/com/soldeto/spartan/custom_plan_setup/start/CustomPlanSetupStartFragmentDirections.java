/*
 * Gives the custom-plan setup start screen its navigation directions: actionQuestions wraps the
 * action_questions id in an argument-free NavDirections for a NavController to follow.
 */
package com.soldeto.spartan.custom_plan_setup.start;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.soldeto.spartan.R;

public class CustomPlanSetupStartFragmentDirections {
    private CustomPlanSetupStartFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionQuestions() {
        return new ActionOnlyNavDirections(R.id.action_questions);
    }
}
