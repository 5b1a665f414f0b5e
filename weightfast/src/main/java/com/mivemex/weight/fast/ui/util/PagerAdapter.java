/*
 * Feeds a ViewPager one fragment and title per TabObject, in list order.
 */
package com.mivemex.weight.fast.ui.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mivemex.weight.fast.Objects.UiObjects.TabObject;

import java.util.ArrayList;

/**
 * One page per TabObject. FragmentPagerAdapter tags each page "android:switcher:<pager id>:<index>",
 * which is how Main and UITabs find the pages again.
 */
public class PagerAdapter extends FragmentPagerAdapter {
  private ArrayList<TabObject> tabArray;

  public PagerAdapter(FragmentManager fm, ArrayList<TabObject> tabArray) {
    super(fm);
    // The list is kept, not copied; getCount reads its size on each call.
    this.tabArray = tabArray;
  }

  @Override
  public Fragment getItem(int position) {
    // Called only when the FragmentManager has no fragment under this position's tag yet, so an
    // existing page is not made again.
    return tabArray.get(position).getFragment();
  }

  @Override
  public int getCount() {
    return tabArray.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return tabArray.get(position).getTitle();
  }
}
