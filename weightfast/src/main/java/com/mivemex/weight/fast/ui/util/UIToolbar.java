/*
 * Wraps a Toolbar from the activity's layout: the constructor installs it as the support action
 * bar, and setTitle and setBackButton then act through that action bar.
 */
package com.mivemex.weight.fast.ui.util;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Makes a layout's Toolbar the activity's action bar, so options menus and titles go to it. The
 * activity must be an AppCompatActivity with a NoActionBar theme.
 */
public class UIToolbar {
  private AppCompatActivity activity;
  private Toolbar toolbar;

  public UIToolbar(Activity activity, int toolbarResId) {
    // Looks the toolbar up in the activity's current layout, so setContentView must come first.
    this(activity, (Toolbar) activity.findViewById(toolbarResId));
  }

  public UIToolbar(Activity activity, Toolbar toolbar) {
    // An activity that is not an AppCompatActivity fails this cast.
    this.activity = (AppCompatActivity) activity;
    this.toolbar = toolbar;
    this.activity.setSupportActionBar(toolbar);
  }

  public void setTitle(String title) {
    activity.getSupportActionBar().setTitle(title);
  }

  /**
   * Shows the up arrow. Tapping it acts like the back key, so the activity needs no home handling.
   */
  public void setBackButton() {
    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
    // Set after setSupportActionBar, which installs its own navigation listener.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // onBackPressed finishes the activity unless it handles back itself, as the key would.
        activity.onBackPressed();
      }
    });
  }
}
