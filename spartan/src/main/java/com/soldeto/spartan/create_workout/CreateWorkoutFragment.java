/*
 * Base for the pages of CreateWorkoutActivity. On each resume, including a return from the back
 * stack, a page pushes its title and FAB to the activity.
 */
package com.soldeto.spartan.create_workout;

import com.soldeto.spartan.R;
import com.soldeto.spartan.main.MainFragment;

/**
 * A page of CreateWorkoutActivity: its title and its FAB (null for none), shown while it is
 * resumed.
 */
public abstract class CreateWorkoutFragment extends MainFragment {

    @Override
    public int getTitle() {
        return R.string.createWorkout_chooseTitle;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CreateWorkoutActivity) requireActivity()).showPage(this);
    }
}
