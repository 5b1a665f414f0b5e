/*
 * Lists what a hosted fragment supplies to the activity: its id, toolbar title, FAB icon and FAB
 * click handler.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout;

import android.view.View;

public interface CustomWorkoutFragmentInterface
{
    int getFragmentId();

    int getFragmentTitle();

    int getFabIcon();

    View.OnClickListener getClick();

}
