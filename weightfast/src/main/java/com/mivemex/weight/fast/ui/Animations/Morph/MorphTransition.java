/*
 * Extends ChangeBounds so a shared element also changes its background from one colour and corner
 * radius to another while it moves. createAnimator puts a fresh GradientDrawable on the target and
 * plays the bounds animator, the colour and radius animators and the children's alpha animators
 * together in one AnimatorSet.
 */
package com.mivemex.weight.fast.ui.Animations.Morph;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.transition.ChangeBounds;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared element transition that moves and resizes the target like ChangeBounds while its
 * background changes colour and corner radius, e.g. a round FAB turning into a card. On enter the
 * target's children fade in, on return they fade out.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class MorphTransition extends ChangeBounds {
  private int startColor;
  private int endColor;
  private int startCornerRadius;
  private int endCornerRadius;
  private boolean enter;

  public MorphTransition(int startColor, int endColor, int startCornerRadius, int endCornerRadius, boolean enter) {
    this.startColor = startColor;
    this.endColor = endColor;
    this.startCornerRadius = startCornerRadius;
    this.endCornerRadius = endCornerRadius;
    this.enter = enter;
  }

  @Override
  public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
    Animator changeBounds = super.createAnimator(sceneRoot, startValues, endValues);
    // If ChangeBounds has nothing to animate or there is no end state, its result is returned as
    // is and the background is not touched.
    if (changeBounds == null || endValues == null) {
      return changeBounds;
    }
    View view = endValues.view;

    GradientDrawable background = new GradientDrawable();
    background.setColor(startColor);
    background.setCornerRadius(startCornerRadius);
    // This replaces the view's own background for good; it starts at the start colour and radius
    // so the first frame matches.
    view.setBackground(background);

    List<Animator> animators = new ArrayList<>();
    animators.add(changeBounds);
    // ObjectAnimator finds these by name: color through setColor and cornerRadius through
    // setCornerRadius.
    animators.add(ObjectAnimator.ofArgb(background, "color", startColor, endColor));
    animators.add(ObjectAnimator.ofFloat(background, "cornerRadius", startCornerRadius, endCornerRadius));

    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View child = group.getChildAt(i);
        if (enter) {
          // Made transparent before the set starts, so children do not show fully drawn on the
          // first frame; on return each fades from its current alpha.
          child.setAlpha(0f);
          animators.add(ObjectAnimator.ofFloat(child, View.ALPHA, 1f));
        } else {
          animators.add(ObjectAnimator.ofFloat(child, View.ALPHA, 0f));
        }
      }
    }

    AnimatorSet set = new AnimatorSet();
    set.playTogether(animators);
    return set;
  }
}
