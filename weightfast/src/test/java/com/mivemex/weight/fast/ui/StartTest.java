/*
 * Launches SplashScreenActivity under Robolectric and builds Main from the intent the splash
 * fires, then checks that the bundled content reached each list tab. It works on the real
 * activities and views rather than through a Session. It reads Main's ViewPager, then polls each
 * tab's fragment, found by the "android:switcher:<pager id>:<position>" tag that
 * FragmentPagerAdapter gives it, until that tab's RecyclerView adapter has rows.
 */
package com.mivemex.weight.fast.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.DatabaseController;
import com.mivemex.weight.fast.ui.Activities.Main.Main;
import com.mivemex.weight.fast.ui.Activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher copies the bundled content and opens Main, whose tabs list it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainListingTheBundledContent() throws Exception {
        // Clearing the singleton makes the splash copy the bundled content into a new database.
        Field instance = DatabaseController.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);

        // setup() runs create, start and resume, so the splash must have started Main and called
        // finish by the time it returns.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // visible() attaches the window so that the pager's fragment views are created and laid
        // out.
        Main main = Robolectric.buildActivity(Main.class, next).setup().visible().get();
        ViewPager pager = main.findViewById(R.id.viewPager_main);
        assertEquals(5, pager.getAdapter().getCount());
        // exercises, workouts, shop, plans: each tab lists bundled rows once its loader has run
        for (int tab = 0; tab < 4; tab++) {
            pager.setCurrentItem(tab);
            assertTrue("tab " + tab, waitForRows(main, tab) > 0);
        }
    }

    /**
     * Tries up to 100 times with 50 ms sleeps, about five seconds. Each pass idles the main looper
     * so that loader results posted back to it are delivered. It returns 0 when no rows appear,
     * and the caller's assert then fails naming the tab.
     */
    private static int waitForRows(Main main, int tab) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View page = main.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewPager_main + ":" + tab).getView();
            // A fragment's view can still be null before the pager has created it, so that case
            // counts as not ready yet.
            RecyclerView list = page == null ? null : (RecyclerView) page.findViewById(R.id.recyclerView_main);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                return list.getAdapter().getItemCount();
            }
            Thread.sleep(50);
        }
        return 0;
    }
}
