/*
 * Builds the shared-element transitions for the filter screen's window: entering morphs from the
 * accent color to the light text color, and returning runs the reverse. Both follow one arc path,
 * with ease-in on enter and ease-out on return, and the corner dimension and the value 100 swap
 * places between the two. setup installs both on the activity's window, and ExerciseFilter calls
 * it only on API 21 and up.
 */
package com.mivemex.weight.fast.ui.Activities.ExerciseFilter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.transition.ArcMotion;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.Animations.Morph.MorphTransition;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class FilterTransition {

    private ArcMotion arcMotion = new ArcMotion();
    private Interpolator easeIn = new AccelerateInterpolator();
    private Interpolator easeOut = new DecelerateInterpolator();
    private Activity activity;
    FilterTransition(Activity activity) {
        this.activity = activity;
        // Minimum angles of 50 degrees force a visible curve in the shared-element path even for
        // mostly straight moves.
        arcMotion.setMinimumHorizontalAngle(50f);
        arcMotion.setMinimumVerticalAngle(50f);
    }

    public void setup(ViewGroup container) {
        MorphTransition sharedEnter = new MorphTransition(
                ContextCompat.getColor(activity, R.color.colorAccent),
                ContextCompat.getColor(activity, R.color.textLightPrimary),
                100,
                activity.getResources().getDimensionPixelSize(R.dimen.corner),
                true);
        // The same ArcMotion instance drives both transitions, so enter and return follow the same
        // kind of curve.
        sharedEnter.setPathMotion(arcMotion);
        sharedEnter.setInterpolator(easeIn);

        MorphTransition sharedReturn = new MorphTransition(
                ContextCompat.getColor(activity, R.color.textLightPrimary),
                ContextCompat.getColor(activity, R.color.colorAccent),
                activity.getResources().getDimensionPixelSize(R.dimen.corner),
                100,
                false);
        sharedReturn.setPathMotion(arcMotion);
        sharedReturn.setInterpolator(easeOut);

        // Limit both transitions to the container
        if (container != null) {
            sharedEnter.addTarget(container);
            sharedReturn.addTarget(container);
        }

        activity.getWindow().setSharedElementEnterTransition(sharedEnter);
        activity.getWindow().setSharedElementReturnTransition(sharedReturn);
    }
}
