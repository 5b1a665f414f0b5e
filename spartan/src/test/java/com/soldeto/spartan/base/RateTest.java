/*
 * Drives the main screen through Session text commands. With the rated flag set, coming back from
 * a plan shows the rate message, and after OK a second return shows none.
 */
package com.soldeto.spartan.base;

import com.soldeto.spartan.data.DataTestBase;

import fitness.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A screen whose user has rated the app shows the "rate" message once when it comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class RateTest extends DataTestBase {

    @Test
    public void theRateMessageShowsOnceWhenTheScreenComesBack() {
        Session s = startMain();
        ((BaseActivity) s.activity()).setRated(true);
        s.exec("tap Plans");
        s.exec("tap First week");
        String screen = s.exec("back");
        // exec returns the screen as text, so one check covers both the activity header and the
        // message.
        assertTrue(screen, screen.contains("== MainActivity") && screen.contains("Enjoying the app? Please rate it."));
        s.exec("tap OK");
        s.exec("tap First week");
        screen = s.exec("back");
        assertFalse(screen, screen.contains("Enjoying the app?"));
    }
}
