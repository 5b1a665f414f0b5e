/*
 * Base type for the fragments this custom workout activity can host.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout;

import android.support.v4.app.Fragment;

public abstract class CustomWorkoutFragment extends Fragment implements CustomWorkoutFragmentInterface
{
}
