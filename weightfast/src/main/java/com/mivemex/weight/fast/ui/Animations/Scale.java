/*
 * Shrinks a FloatingActionButton to nothing and grows it back over 150 ms, tracking the last
 * request in one static flag.
 */
package com.mivemex.weight.fast.ui.Animations;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

/**
 * Scales the shared FAB out and back in. isHiden tells whether the last call was hide.
 */
public class Scale {
  private static final long DURATION = 150;

  /**
   * Static, so it is shared by every button passed in.
   */
  public static boolean isHiden = false;

  public static void hide(final FloatingActionButton fab) {
    isHiden = true;
    fab.animate().scaleX(0f).scaleY(0f).setDuration(DURATION).withEndAction(new Runnable() {
      @Override
      public void run() {
        // A show that came in meanwhile keeps the button visible.
        if (isHiden) {
          fab.setVisibility(View.INVISIBLE);
        }
      }
    }).start();
  }

  public static void show(FloatingActionButton fab) {
    isHiden = false;
    // Made visible first, so the growth from scale 0 can be seen.
    fab.setVisibility(View.VISIBLE);
    fab.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
  }
}
