/*
 * Backs a three-page ViewPager2. Only the middle page holds WorkoutCurrentFragment, and the outer
 * pages are bare fragments.
 */
package com.soldeto.spartan.workout

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The swipe pager: the current exercise on page 1, empty pages either side for back and next.
 */
class WorkoutAdapterSwipe(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 3

    override fun createFragment(position: Int) = if (position == 1) WorkoutCurrentFragment() else Fragment()
}
