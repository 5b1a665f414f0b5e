/*
 * A ViewPager whose swipe handling can be switched off: while lock is true, both touch hooks
 * return false, so swipes neither change the page nor get intercepted from child views.
 */
package com.soldeto.spartan.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    var lock: Boolean = false

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (lock) false else super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (lock) false else super.onInterceptTouchEvent(ev)
    }

}
