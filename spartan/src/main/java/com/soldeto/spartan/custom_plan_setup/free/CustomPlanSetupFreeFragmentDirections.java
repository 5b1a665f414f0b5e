/*
 * Gives the free custom-plan setup screen its navigation directions: actionStart wraps the
 * action_start id in an argument-free NavDirections for a NavController to follow.
 */
package com.soldeto.spartan.custom_plan_setup.free;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.soldeto.spartan.R;

public class CustomPlanSetupFreeFragmentDirections {
    private CustomPlanSetupFreeFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionStart() {
        return new ActionOnlyNavDirections(R.id.action_start);
    }
}
