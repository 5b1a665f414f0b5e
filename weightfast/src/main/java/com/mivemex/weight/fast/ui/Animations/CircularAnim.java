/*
 * Plays a growing accent circle over the whole window, starting at a given view, and runs a
 * callback once it covers everything. fullActivity returns a builder holding the activity and
 * view; go adds a temporary view to the decor view, animates it and removes it again.
 */
package com.mivemex.weight.fast.ui.Animations;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.mivemex.weight.fast.R;

/**
 * Circular reveal that fills the activity from a view, e.g. before opening another screen.
 */
public class CircularAnim {
  /**
   * Milliseconds for the growth, and again for the delay and the fade after it.
   */
  private static final long DURATION = 400;

  public interface OnAnimationEndListener {
    void onAnimationEnd();
  }

  public static FullActivityBuilder fullActivity(Activity activity, View triggerView) {
    return new FullActivityBuilder(activity, triggerView);
  }

  public static class FullActivityBuilder {
    private Activity activity;
    private View triggerView;

    FullActivityBuilder(Activity activity, View triggerView) {
      this.activity = activity;
      this.triggerView = triggerView;
    }

    /**
     * Covers the window with an accent-coloured circle, growing from the trigger view's centre,
     * then calls the listener. The cover fades away afterwards, so it is gone when the user comes
     * back. The circle is scaled by a property animator, which runs on every renderer.
     */
    public void go(final OnAnimationEndListener listener) {
      final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
      int[] location = new int[2];
      triggerView.getLocationInWindow(location);
      final int cx = location[0] + triggerView.getWidth() / 2;
      final int cy = location[1] + triggerView.getHeight() / 2;
      // The radius reaches the window corner farthest from the centre: a 1080 by 1920 window with
      // the centre at (540, 1800) gives hypot(540, 1800), about 1879.
      final int endRadius = (int) Math.hypot(Math.max(cx, decorView.getWidth() - cx), Math.max(cy, decorView.getHeight() - cy));

      final View cover = new View(activity);
      GradientDrawable circle = new GradientDrawable();
      circle.setShape(GradientDrawable.OVAL);
      circle.setColor(ContextCompat.getColor(activity, R.color.colorAccent));
      cover.setBackground(circle);
      decorView.addView(cover, new ViewGroup.LayoutParams(2 * endRadius, 2 * endRadius));
      cover.setX(cx - endRadius);
      cover.setY(cy - endRadius);
      // The circle starts as wide as the trigger view: half its width over endRadius, so 168 px
      // wide with radius 1879 gives a scale of about 0.045.
      float startScale = triggerView.getWidth() / 2f / endRadius;
      cover.setScaleX(startScale);
      cover.setScaleY(startScale);

      cover.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).withEndAction(new Runnable() {
        @Override
        public void run() {
          // The listener runs while the window is still covered, so the next screen can open
          // behind it.
          listener.onAnimationEnd();
          cover.animate().alpha(0f).setStartDelay(DURATION).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
              decorView.removeView(cover);
            }
          }).start();
        }
      }).start();
    }
  }
}
