/*
 * Resolves, and creates on demand, the app-private folders under the internal files directory that
 * hold exercise images, exercise gifs, shop packages and plans. Each getter builds the path, calls
 * mkdir if it is missing and returns the folder. The image and gif folders sit inside the exercise
 * folder, so asking for either creates that parent first.
 */
package com.mivemex.weight.fast.ui.util;

import android.content.Context;

import java.io.File;

public class FileConstants {

  public static final File getExerciseFolder(Context context) {
    File folder = new File(context.getFilesDir(), "exercise");
    if (!folder.exists()) {
      folder.mkdir();
    }
    return folder;
  }

  public static final File getExerciseImageFolder(Context context) {
    File folder = new File(getExerciseFolder(context), "images");
    if (!folder.exists()) {
      folder.mkdir();
    }
    return folder;
  }

  public static final File getExerciseGifFolder(Context context) {
    File folder = new File(getExerciseFolder(context), "gif");
    if (!folder.exists()) {
      folder.mkdir();
    }
    return folder;
  }

  public static final File getShopFolder(Context context) {
    File folder = new File(context.getFilesDir(), "packages");
    if (!folder.exists()) {
      folder.mkdir();
    }
    return folder;
  }

  public static final File getPlanFolder(Context context) {
    File folder = new File(context.getFilesDir(), "plan");
    if (!folder.exists()) {
      folder.mkdir();
    }
    return folder;
  }

}
