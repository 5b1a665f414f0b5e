/*
 * Builds argument-free navigation actions from the language screen, one for the action_auth id and
 * one for action_toPro.
 */
package com.soldeto.spartan.lang;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.soldeto.spartan.R;

public class LangFragmentDirections {
  private LangFragmentDirections() {
  }

  public static NavDirections actionAuth() {
    return new ActionOnlyNavDirections(R.id.action_auth);
  }

  public static NavDirections actionToPro() {
    return new ActionOnlyNavDirections(R.id.action_toPro);
  }
}
