/*
 * Fades a RecyclerView in after a data change, or any view to a given alpha, both over 300 ms.
 */
package com.mivemex.weight.fast.ui.Animations;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Alpha animations for lists and overlays.
 */
public class FadeAnimations {
  private static final long DURATION = 300;

  /**
   * The caller has already swapped the adapter's data: the adapter is notified at once and the
   * list fades back in with the new rows.
   */
  public static void refreshRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
    // The list goes invisible before rows are rebound, so the change itself is not seen.
    recyclerView.setAlpha(0f);
    adapter.notifyDataSetChanged();
    recyclerView.animate().alpha(1f).setDuration(DURATION).start();
  }

  /**
   * Fades the view from its current alpha to targetAlpha. The returned animator is already
   * started; listeners added to it still get its end.
   */
  public static Animator fade(View view, float targetAlpha) {
    // With one value, the animator starts from the view's alpha at the moment it starts.
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, targetAlpha);
    animator.setDuration(DURATION);
    animator.start();
    return animator;
  }
}
