package com.soldeto.spartan.main;

import com.orhanobut.hawk.Hawk;
import com.soldeto.spartan.data.DataTestBase;

import fitness.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        s.exec("quit");
        screen = new Session().start();
        assertFalse(screen, screen.contains("Find a workout most suitable for you"));
    }
}
