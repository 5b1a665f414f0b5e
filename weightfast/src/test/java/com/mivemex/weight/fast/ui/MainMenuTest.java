/*
 * Drives Main through a Session's text commands under Robolectric and checks what each menu job
 * leaves behind: alarms in the shadowed AlarmManager, activity starts printed in the Session
 * output, whether a dialog is showing, the Google Fit connection flag and the toast that ACRA's
 * error reporter posts. setUp clears the DatabaseController singleton before every test, so each
 * Session opens on a new database. Every test calls start() before its first exec().
 */
package com.mivemex.weight.fast.ui;

import android.app.AlarmManager;
import android.content.Context;

import com.google.android.gms.fitness.GoogleFitConnection;
import com.mivemex.weight.fast.Objects.User.LogObject;
import com.mivemex.weight.fast.data.DatabaseController;

import org.acra.ACRA;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import fitness.host.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main's menu jobs (reminders, rate us, Google Fit) and crash reporting. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * The same application context feeds the DatabaseController lookup and the AlarmManager
     * shadow, so the test and the app see the same database and alarms.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private Session s;

    @Before
    public void setUp() throws Exception {
        // Setting the private static INSTANCE to null makes the next getInstance build a new
        // controller, so rows written by one test, such as the three logs below, cannot reach the
        // next test.
        Field instance = DatabaseController.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        s = new Session();
    }

    @Test
    public void aReminderAddedArmsItsAlarmAndDeleteCancelsIt() {
        s.start();
        s.exec("menu reminder");
        assertTrue(s.exec("tap fab_reminder").contains("\"12:20\""));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Adding the reminder must leave exactly one alarm pending, not just a new row.
        assertEquals(1, alarms.getScheduledAlarms().size());
        s.exec("tap imageView_reminderRow");
        // Tapping the row's image deletes the reminder, and the pending alarm count falls back to
        // zero.
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void rateUsShowsOnceAfterThreeLogsAndTheMenuOpensTheLinks() {
        for (int i = 0; i < 3; i++) {
            // The three logs get distinct timestamps from i + 1. Having three logs is what makes
            // start() show the rate-us dialog.
            DatabaseController.getInstance(app).getLogMethods().insert(new LogObject(1, 600000, "2026-01-0" + (i + 1) + " 10:00:00"));
        }
        assertTrue(s.start().contains("Enjoying Weight Fast?"));
        assertTrue(s.exec("tap Yes").contains("-> started outside the app: android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.mivemex.weight.fast"));
        // After Dismiss no dialog is left on screen.
        assertFalse(s.exec("tap Dismiss").contains("[dialog]"));
        assertTrue(s.exec("menu moreApps").contains("VIEW https://play.google.com/store/apps\n"));
        // A second Session on the same database shows no dialog, so the prompt appears only once.
        assertFalse(new Session().start().contains("[dialog]"));
    }

    @Test
    public void googleFitReportsTheServiceUnavailable() {
        s.start();
        assertTrue(s.exec("menu googleFit").contains("\"Not connected to Google Fit.\""));
        assertTrue(s.exec("tap Connect").contains("\"Google Fit is not available on this device.\""));
        // The static connection flag stays false after the failed connect.
        assertFalse(GoogleFitConnection.isConnected());
    }

    @Test
    public void aCrashShowsTheReportBugToast() throws Exception {
        s.start();
        // Main's start must have initialised ACRA before the reported exception can reach the
        // app's crash handling.
        assertTrue(ACRA.isInitialised());
        ACRA.getErrorReporter().handleException(new RuntimeException("test crash"));
        // The toast arrives asynchronously. The loop waits in 0.1-second steps, at most 50 times
        // or about five seconds, and stops as soon as any toast exists.
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            s.exec("wait 0.1");
        }
        assertEquals("Something went wrong. A crash report is being sent.", ShadowToast.getTextOfLatestToast());
    }
}
