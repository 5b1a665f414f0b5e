/*
 * Runs the app through a Session from a state with no stored language and an unreachable server.
 * Onboarding shows English checked, the test picks German and continues, and because the German
 * content cannot load, the retry screen appears. The choice is stored anyway, and a second Session
 * then opens Main with German tab titles.
 */
package com.soldeto.spartan.lang;

import com.orhanobut.hawk.Hawk;
import com.soldeto.spartan.data.DataTestBase;
import com.soldeto.spartan.data.source.LangRepository;

import fitness.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A new install opens the language choice; the choice is kept and the app's strings follow it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class LangTest extends DataTestBase {

    @Test
    public void aNewInstallChoosesGermanAndTheAppShowsInIt() throws Exception {
        LangRepository.setLanguage(app, ""); // no language yet
        System.setProperty("spartanServer", "http://127.0.0.1:9/"); // no server answers
        // These two flags mark the tutorials as seen, so the later start lands on Main's tabs
        // rather than on a tutorial.
        Hawk.put("isNewCheck", true);
        Hawk.put("isNewUser", false);
        Session s = new Session();
        String screen = s.start();
        assertTrue(screen, screen.contains("== OnboardingActivity") && screen.contains("\"English\" [checked]"));
        s.exec("tap Deutsch");
        s.exec("tap Continue");
        onDisk(() -> null); // the content in German fails to load
        screen = s.exec("screen");
        assertTrue(screen, screen.contains("\"Try again\"") && screen.contains("\"Continue in English\""));
        assertEquals("de", LangRepository.getLanguage(app));
        // Quitting ends the first session, so the new Session starts afresh and can only know the
        // language from what was stored.
        s.exec("quit");
        screen = new Session().start();
        assertTrue(screen, screen.contains("== MainActivity") && screen.contains("\"Übungen\"")
                && screen.contains("\"Pläne\""));
    }
}
