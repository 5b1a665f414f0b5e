/*
 * Sets the activity window's shared element enter and return transitions to a pair of
 * MorphTransition objects. The enter one goes from the accent color to the light text color and
 * accelerates; the return one swaps both the color pair and the two numeric size arguments and
 * decelerates. Both follow one shared arc path, and nothing is applied to the window until setup
 * is called.
 */
package com.soldeto.spartan.filter.anim;

import android.app.Activity;
import android.transition.ArcMotion;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.soldeto.spartan.R;

public class FilterTransition {

    private Activity activity;
    /**
     * A single ArcMotion is shared by both transitions, so the angle settings from the constructor
     * apply to enter and return alike.
     */
    private ArcMotion arcMotion = new ArcMotion();
    private Interpolator easeIn = new AccelerateInterpolator();
    private Interpolator easeOut = new DecelerateInterpolator();

    public FilterTransition(@NonNull Activity activity) {
        this.activity = activity;
        // Minimum angles of 50 degrees make the element travel along a visible curve even when the
        // move is mostly horizontal or vertical.
        arcMotion.setMinimumHorizontalAngle(50f);
        arcMotion.setMinimumVerticalAngle(50f);
    }

    public void setup() {
        MorphTransition enter = new MorphTransition(
                ContextCompat.getColor(activity, R.color.colorAccent),
                ContextCompat.getColor(activity, R.color.lightTextHigh),
                100,
                activity.getResources().getDimensionPixelSize(R.dimen.corner),
                true
        );
        enter.setPathMotion(arcMotion);
        enter.setInterpolator(easeIn);

        // Arguments mirror the enter transition so the return plays the morph in reverse.
        MorphTransition exit = new MorphTransition(
                ContextCompat.getColor(activity, R.color.lightTextHigh),
                ContextCompat.getColor(activity, R.color.colorAccent),
                activity.getResources().getDimensionPixelSize(R.dimen.corner),
                100,
                false
        );
        exit.setPathMotion(arcMotion);
        exit.setInterpolator(easeOut);

        activity.getWindow().setSharedElementEnterTransition(enter);
        activity.getWindow().setSharedElementReturnTransition(exit);
    }

}
