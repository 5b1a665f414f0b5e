package com.soldeto.spartan;

/**
 * Data-binding variable ids (what the data-binding compiler generates): _all, then the variables of
 * the layouts in alphabetical order.
 */
public class BR {
  public static final int _all = 0;
  public static final int best = 1;
  public static final int currentDay = 2;
  public static final int description = 3;
  public static final int duration = 4;
  public static final int exercise = 5;
  public static final int exerciseDetails = 6;
  public static final int exercises = 7;
  public static final int from = 8;
  public static final int image = 9;
  public static final int item = 10;
  public static final int items = 11;
  public static final int listener = 12;
  public static final int months = 13;
  public static final int name = 14;
  public static final int packageItem = 15;
  public static final int plan = 16;
  public static final int position = 17;
  public static final int price = 18;
  public static final int skuDetails = 19;
  public static final int text = 20;
  public static final int title = 21;
  public static final int type = 22;
  public static final int viewModel = 23;
  public static final int viewmodel = 24;
  public static final int workout = 25;
  public static final int workoutsFilter = 26;
}
