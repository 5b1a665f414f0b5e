/*
 * Drives the Workouts tab through a Session. The chips narrow the list step by step: No equipment
 * drops Dumbbell chest, then Short drops Leg day. The Subscribe banner then starts SpartanActivity
 * with screen 12 and the purchase flag. A second test stores the subscribed flag first and checks
 * that Main shows no banner.
 */
package com.soldeto.spartan.main.workouts;

import android.content.Intent;

import com.soldeto.spartan.Injection;
import com.soldeto.spartan.data.DataTestBase;

import fitness.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Workouts tab: the quick filters narrow the list; a user without a subscription is offered one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class WorkoutsTest extends DataTestBase {

    @Test
    public void filterChipsNarrowTheListAndTheBannerOpensTheSubscription() {
        Session s = startMain();
        String screen = s.exec("tap No equipment");
        assertTrue(screen, screen.contains("\"Leg day\"") && !screen.contains("\"Dumbbell chest\""));
        screen = s.exec("tap Short");
        assertTrue(screen, screen.contains("\"Morning wake-up\"") && !screen.contains("\"Leg day\""));
        screen = s.exec("tap Subscribe");
        assertTrue(screen, screen.contains("-> started SpartanActivity"));
        // The extras are read from the intent of the session's current activity; screen must be
        // 12, where 0 would mean the extra is absent, and purchase must be true.
        Intent intent = s.activity().getIntent();
        assertEquals(12, intent.getIntExtra("screen", 0));
        assertTrue(intent.getBooleanExtra("purchase", false));
    }

    @Test
    public void aSubscriberGetsNoBanner() throws Exception {
        // setIsSub is given an empty callback, and onDisk runs next so the flag is stored before
        // Main starts.
        Injection.provideSharedPrefManager(app).setIsSub(true, () -> { });
        onDisk(() -> null);
        String screen = startMain().screen();
        assertTrue(screen, screen.contains("\"Leg day\"") && !screen.contains("\"Subscribe\""));
    }
}
