/*
 * Holds three checks of the home screen. Two drive the app through Session commands: a returning
 * user taps through every tab and sees one bundled item on each, and a new user dismisses the
 * workouts tutorial, which a later Session must no longer show. The third sends a leftward drag to
 * the locked pager and checks that it neither scrolls nor changes page.
 */
package com.soldeto.spartan.main;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.orhanobut.hawk.Hawk;
import com.soldeto.spartan.R;
import com.soldeto.spartan.data.DataTestBase;
import com.soldeto.spartan.util.NonSwipeableViewPager;

import fitness.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The launcher opens Main, whose tabs list the bundled content; a new user's tutorial shows once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class StartTest extends DataTestBase {

    @Test
    public void launchOpensMainWithEveryTabListingTheBundledContent() {
        // a user who has seen the tutorials
        Hawk.put("isNewCheck", true);
        Hawk.put("isNewUser", false);
        Session s = new Session();
        String screen = s.start();
        assertTrue(screen, screen.contains("== MainActivity") && screen.contains("\"Morning wake-up\""));
        screen = s.exec("tap Plans");
        assertTrue(screen, screen.contains("\"First week\""));
        screen = s.exec("tap Shop");
        assertTrue(screen, screen.contains("\"Starter pack\""));
        screen = s.exec("tap Exercises");
        assertTrue(screen, screen.contains("\"Push-up\""));
    }

    @Test
    public void newUserSeesTheWorkoutsTutorialOnce() {
        Session s = new Session();
        String screen = s.start();
        assertTrue(screen, screen.contains("Find a workout most suitable for you"));
        s.exec("tap Got it");
        // The dismissal has to outlast the session, because the second start sees only stored
        // state.
        s.exec("quit");
        screen = new Session().start();
        assertFalse(screen, screen.contains("Find a workout most suitable for you"));
    }

    @Test
    public void aLockedPagerIsNotSwipedByADragOverItsList() {
        NonSwipeableViewPager pager = startMain().activity().findViewById(R.id.pager);
        pager.setLock(true);
        long t = SystemClock.uptimeMillis();
        // The drag starts at 80% of the width, mid-height, and moves left 40 px every 10 ms for
        // ten steps, then lifts 400 px left of its start at t+110 ms.
        float x = pager.getWidth() * 0.8f, y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 40, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - 400, y, 0));
        // Both the scroll offset and the page stay at zero, so the lock held during the drag and
        // not only on release.
        assertEquals(0, pager.getScrollX());
        assertEquals(0, pager.getCurrentItem());
    }
}
