/*
 * Wires a TabLayout and ViewPager from the activity to a PagerAdapter built over a list of
 * TabObject entries, and keeps tab icon tints, the toolbar title and a floating action button in
 * step with the page shown. A nested Builder collects the views, colours, optional toolbar and
 * fab, and build() runs all setup in the constructor. A page-change listener hides the fab during
 * a swipe and, once the pager settles, lets the current page fragment set the fab's action and
 * icon.
 */
package com.mivemex.weight.fast.ui.util;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.mivemex.weight.fast.Objects.UiObjects.TabObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.Activities.Main.Fragments.Exercises.Exercises;
import com.mivemex.weight.fast.ui.Activities.Main.Fragments.Plans.Plans;
import com.mivemex.weight.fast.ui.Activities.Main.Fragments.Workouts.Workouts;
import com.mivemex.weight.fast.ui.Activities.Main.Main;
import com.mivemex.weight.fast.ui.Animations.Scale;

import java.util.ArrayList;

public class UITabs {
  /**
   * Cast to AppCompatActivity for the fragment manager and to Main in the listener, so the
   * activity must be a Main.
   */
  private Activity activity;

  private TabLayout tabLayout;
  private ViewPager viewPager;
  private ArrayList<TabObject> tabArray;

  private PagerAdapter adapter;

  private int colorTab;
  private int colorTabSelected;

  /**
   * firstTab stays 0; tabPosition holds the tab currently tinted as selected, starting at 0 to
   * match setIcons.
   */
  private int firstTab = 0;
  private int tabPosition = 0;

  private UIToolbar uiToolbar;
  private FloatingActionButton fab;


  public UITabs(Builder builder) {
    activity = builder.activity;
    tabLayout = builder.tabLayout;
    viewPager = builder.viewPager;
    tabArray = builder.tabArray;
    colorTab = builder.colorTab;
    colorTabSelected = builder.colorTabSelected;
    uiToolbar = builder.uiToolbar;
    fab = builder.fab;

    adapter = new PagerAdapter(((AppCompatActivity) activity).getSupportFragmentManager(), tabArray);
    viewPager.setAdapter(adapter);
    // setupWithViewPager creates the tabs from the adapter, so setIcons must run after it or
    // getTabAt would return null.
    tabLayout.setupWithViewPager(viewPager);

    viewPager.setCurrentItem(firstTab);

    if (uiToolbar != null) {
      uiToolbar.setTitle(activity.getString(R.string.app_name));
    }
    if (fab != null) {
      // A fab icon id of 0 marks a tab without a fab; INVISIBLE keeps the button's layout space.
      if (tabArray.get(firstTab).getFabIconId() != 0) {
        fab.setVisibility(View.VISIBLE);
      } else {
        fab.setVisibility(View.INVISIBLE);
      }
    }
    setIcons();

    setChangPageListener();
  }

  /**
   * Tab i gets tabArray entry i's icon, with tab 0 tinted colorTabSelected and the rest colorTab;
   * SRC_IN paints the tint over the icon's shape. The list size must match the tab count.
   */
  private void setIcons() {
    for (int i = 0; i < tabArray.size(); i++) {
      tabLayout.getTabAt(i).setIcon(tabArray.get(i).getIconId());
      if (i == 0) {
        tabLayout.getTabAt(i).getIcon().setColorFilter(colorTabSelected, android.graphics.PorterDuff.Mode.SRC_IN);
      } else {
        tabLayout.getTabAt(i).getIcon().setColorFilter(colorTab, android.graphics.PorterDuff.Mode.SRC_IN);
      }
    }
  }

  private void setChangPageListener() {
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A non-zero offset means a swipe is in progress, so the fab is hidden while the flag
        // Scale.isHiden is false. For example, swiping from page 0 to 1 reports position 0 with
        // offsets 0.1 to 0.9, then position 1 with offset 0.
        if (!Scale.isHiden && positionOffset != 0) {
          Scale.hide(fab);
        } else if (positionOffset == 0) {
          if (tabArray.get(position).getFabIconId() != 0) {
            // Finds the page fragment by the tag "android:switcher:" + pager id + ":" + current
            // item, which FragmentPagerAdapter gives each page.
            if (((Main) activity).getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + viewPager.getCurrentItem()) instanceof Exercises) {
              // The Exercises page configures the fab itself through selected.
              Exercises page = (Exercises) ((Main) activity).getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + viewPager.getCurrentItem());
              page.selected(fab);
            } else if (((Main) activity).getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + viewPager.getCurrentItem()) instanceof Workouts) {
              Workouts page = (Workouts) ((Main) activity).getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + viewPager.getCurrentItem());
              fab.setOnClickListener(page.getFabClick());
              fab.setImageResource(tabArray.get(position).getFabIconId());
              fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorAccent)));
            } else if (((Main) activity).getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + viewPager.getCurrentItem()) instanceof Plans) {
              Plans page = (Plans) ((Main) activity).getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + viewPager.getCurrentItem());
              fab.setOnClickListener(page.getFabClick());
              // The Plans icon follows Main.isTraining(): the restaurant icon when true, the
              // dumbbell otherwise.
              fab.setImageResource(((Main) activity).isTraining() ? R.drawable.ic_restaurant : R.drawable.ic_dumbbell);
              fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorAccent)));
            }
            Scale.show(fab);
          }
          if (uiToolbar != null) {
            uiToolbar.setTitle(tabArray.get(position).getTitle());
          }
        }
      }

      @Override
      public void onPageSelected(int position) {
        // Swaps tints between the new page and the last selected one. For example, moving from 2
        // to 0 tints tab 0 selected and tab 2 normal, then stores 0.
        if (position != tabPosition) {
          tabLayout.getTabAt(position).getIcon().setColorFilter(colorTabSelected, android.graphics.PorterDuff.Mode.SRC_IN);
          tabLayout.getTabAt(tabPosition).getIcon().setColorFilter(colorTab, android.graphics.PorterDuff.Mode.SRC_IN);
          tabPosition = position;
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  public FloatingActionButton getFab() {
    return fab;
  }

  public UIToolbar getUiToolbar() {
    return uiToolbar;
  }

  public ViewPager getViewPager() {
    return viewPager;
  }

  public static class Builder {
    private Activity activity;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<TabObject> tabArray;

    private int colorTab;
    private int colorTabSelected;

    private UIToolbar uiToolbar;
    private FloatingActionButton fab;

    /**
     * tabLayout and viewPager are layout ids looked up in the activity. Colours not set through
     * the setters stay 0, which is a fully transparent colour int.
     */
    public Builder(Activity activity, int tabLayout, int viewPager, ArrayList<TabObject> tabArray) {
      this.activity = activity;
      this.tabLayout = activity.findViewById(tabLayout);
      this.viewPager = activity.findViewById(viewPager);
      this.tabArray = tabArray;
    }

    public Builder setColorTab(int colorTab) {
      this.colorTab = colorTab;
      return this;
    }

    public Builder setColorTabSelected(int colorTabSelected) {
      this.colorTabSelected = colorTabSelected;
      return this;
    }

    /**
     * Without this call the toolbar stays null and every title update is skipped.
     */
    public Builder setUiToolbar(int toolbar) {
      this.uiToolbar = new UIToolbar(activity, toolbar);
      return this;
    }

    public Builder setFab(FloatingActionButton fab) {
      this.fab = fab;
      return this;
    }

    /**
     * The constructor does all view setup immediately, so every option must be set before build().
     */
    public UITabs build() {
      return new UITabs(this);
    }
  }
}
