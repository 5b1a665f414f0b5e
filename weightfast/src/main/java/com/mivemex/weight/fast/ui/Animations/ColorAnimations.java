/*
 * Two helpers that run a 300 ms ValueAnimator between two ARGB colours and apply each step: one to
 * a FloatingActionButton's background tint, one to an ImageView's colour filter.
 */
package com.mivemex.weight.fast.ui.Animations;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.support.design.widget.FloatingActionButton;
import android.widget.ImageView;

/**
 * Colour changes that animate from one colour to another and always end on the second one.
 */
public class ColorAnimations {
  private static final long DURATION = 300;

  /**
   * Animates the FAB's background tint.
   */
  public static void fabColor(final FloatingActionButton fab, int fromColor, int toColor) {
    // ofArgb interpolates each ARGB channel on its own, rather than the colour as one integer.
    ValueAnimator animator = ValueAnimator.ofArgb(fromColor, toColor);
    animator.setDuration(DURATION);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        // A single-colour list, so the tint is the same in every state, such as pressed.
        fab.setBackgroundTintList(ColorStateList.valueOf((int) animation.getAnimatedValue()));
      }
    });
    animator.start();
  }

  /**
   * Animates the colour filter of the image view's drawable.
   */
  public static void tintColorChange(final ImageView imageView, int fromColor, int toColor) {
    ValueAnimator animator = ValueAnimator.ofArgb(fromColor, toColor);
    animator.setDuration(DURATION);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        // SRC_IN keeps the drawable's shape and alpha and replaces its colour with the animated
        // one.
        imageView.setColorFilter((int) animation.getAnimatedValue(), PorterDuff.Mode.SRC_IN);
      }
    });
    animator.start();
  }
}
