/*
 * Builds the argument-free navigation action with id action_viewImage, used to leave the images
 * screen.
 */
package com.soldeto.spartan.images;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.soldeto.spartan.R;

public class ImagesFragmentDirections {
  private ImagesFragmentDirections() {
  }

  public static NavDirections actionViewImage() {
    return new ActionOnlyNavDirections(R.id.action_viewImage);
  }
}
