package com.mivemex.weight.fast.ui.Animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import com.mivemex.weight.fast.R;

/**
 * Circular reveal that fills the activity from a view, e.g. before opening another screen.
 */
public class CircularAnim {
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
     * Covers the window with the accent colour, growing from the trigger view's centre, then calls
     * the listener. The cover fades away afterwards, so it is gone when the user comes back.
     */
    public void go(final OnAnimationEndListener listener) {
      final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
      final View cover = new View(activity);
      cover.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
      decorView.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

      int[] location = new int[2];
      triggerView.getLocationInWindow(location);
      final int cx = location[0] + triggerView.getWidth() / 2;
      final int cy = location[1] + triggerView.getHeight() / 2;
      final float startRadius = triggerView.getWidth() / 2f;
      final float endRadius = (float) Math.hypot(Math.max(cx, decorView.getWidth() - cx), Math.max(cy, decorView.getHeight() - cy));

      // The reveal needs the cover to be attached and laid out.
      cover.post(new Runnable() {
        @Override
        public void run() {
          Animator reveal = ViewAnimationUtils.createCircularReveal(cover, cx, cy, startRadius, endRadius);
          reveal.setDuration(DURATION);
          reveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
              listener.onAnimationEnd();
              cover.animate().alpha(0f).setStartDelay(DURATION).setDuration(DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                  decorView.removeView(cover);
                }
              }).start();
            }
          });
          reveal.start();
        }
      });
    }
  }
}
