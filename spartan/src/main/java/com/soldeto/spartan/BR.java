/*
 * Integer ids for data-binding variables, numbered densely from 0; bindings use them to say which
 * variable changed, and the program's mapper turns them back into names.
 */
package com.soldeto.spartan;

/**
 * Data-binding variable ids (what the data-binding compiler generates): _all, then the variables of
 * the layouts in alphabetical order.
 */
public class BR {
  /**
   * 0 is reserved for notifying that every property changed at once.
   */
  public static final int _all = 0;
  /**
   * Ids follow the names' sort order, so adding a variable renumbers the ones after it; code
   * should use the constants, never the numbers.
   */
  public static final int best = 1;
  public static final int currentDay = 2;
  public static final int description = 3;
  public static final int duration = 4;
  public static final int exercise = 5;
  public static final int exerciseDetails = 6;
  public static final int exercises = 7;
  public static final int firstInRound = 8;
  public static final int from = 9;
  public static final int image = 10;
  public static final int isActive = 11;
  public static final int isActivePosition = 12;
  public static final int isCircuit = 13;
  public static final int isCollapsed = 14;
  public static final int item = 15;
  public static final int items = 16;
  public static final int lastInRound = 17;
  public static final int listener = 18;
  public static final int months = 19;
  public static final int name = 20;
  public static final int packageItem = 21;
  public static final int plan = 22;
  public static final int position = 23;
  public static final int price = 24;
  public static final int skuDetails = 25;
  public static final int text = 26;
  public static final int title = 27;
  public static final int type = 28;
  /**
   * viewModel and viewmodel are separate variables with separate ids, since names are
   * case-sensitive.
   */
  public static final int viewModel = 29;
  public static final int viewmodel = 30;
  public static final int workout = 31;
  public static final int workoutExercise = 32;
  public static final int workoutsFilter = 33;
}
