/*
 * Runs the workout player on a simulated clock: the Session's wait advances the given number of
 * seconds, and taps press views by text or id. Each test starts at the player through
 * startPlanDay. Besides the screen, the tests check the log table, the plan day in
 * SharedPrefManager and the sound setting stored in Hawk. restSeconds and timer pull clock
 * readings out of the screen text so two moments can be compared. The waits are sized to land
 * inside a given exercise or rest, so changing that day's durations means timing them again.
 */
package com.soldeto.spartan.workout;

import com.orhanobut.hawk.Hawk;
import com.soldeto.spartan.Injection;
import com.soldeto.spartan.data.DataTestBase;

import fitness.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The workout player on day 1 of "First week" (Morning wake-up: a timed warm-up with a rest, two
 * rounds of reps and a timed exercise with rests, reps to stretch), started from the plan's FAB.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class WorkoutTest extends DataTestBase {

    private Session startPlanDay() {
        Session s = startMain();
        s.exec("tap Plans");
        s.exec("tap First week");
        // The plan's start button opens the player. The assertion fails early if the tap opened
        // something else.
        String screen = s.exec("tap Start plan");
        assertTrue(screen, screen.contains("== SpartanActivity") && screen.contains("\"Morning wake-up\""));
        return s;
    }

    @Test
    public void aPlanDayRunsThroughTimersRestsAndRoundsToTheEnd() {
        Session s = startPlanDay();
        s.exec("wait 6");
        // After 6 seconds and then 3 more, the player is on the timed warm-up, Jumping jacks,
        // showing 0:30.
        String screen = s.exec("wait 3");
        assertTrue(screen, screen.contains("Jumping jacks · 0:30"));
        // 35 more seconds pass the 30-second exercise, so its rest is on screen with Skip rest.
        screen = s.exec("wait 35");
        assertTrue(screen, screen.contains("\"Skip rest\""));
        // 11 seconds later the rest has run out and round 1 of the reps exercise is showing.
        screen = s.exec("wait 11");
        assertTrue(screen, screen.contains("Push-up · 10 reps") && screen.contains("\"Round 1\""));
        // A reps item only ends on fab_next. Its rest is skipped, then the next reps item is ended
        // the same way.
        s.exec("tap fab_next");
        s.exec("tap Skip rest");
        s.exec("tap fab_next");
        // The 16-second wait covers the rest that comes before the timed Plank.
        screen = s.exec("wait 16");
        assertTrue(screen, screen.contains("Plank · 0:30"));
        // 36 seconds cover Plank and a little more, and 16 more cover the rest after it. That
        // leaves the closing reps item, whose fab_next ends the workout.
        s.exec("wait 36");
        s.exec("wait 16");
        screen = s.exec("tap fab_next");
        assertTrue(screen, screen.contains("\"Workout completed\"") && screen.contains("Morning wake-up in"));
    }

    @Test
    public void finishingLogsTheWorkoutAndMovesThePlanOn() throws Exception {
        Session s = startPlanDay();
        String screen = finishWorkout(s);
        assertTrue(screen, screen.contains("== ViewTrainingPlanActivity"));
        // getCount() returns a list, so its size is the number of logs: exactly one for the
        // finished workout.
        assertEquals(1, (int) onDisk(() -> db().logDao().getCount().size()));
        // Finishing moved the plan from day 0 to day 1.
        assertEquals(1, Injection.provideSharedPrefManager(app).getCurrentDay());
        // Day 1 of First week is a rest day, so Next opens its dialog.
        screen = s.exec("tap Next");
        assertTrue(screen, screen.contains("[dialog]") && screen.contains("Rest day"));
    }

    @Test
    public void pausingStopsTheClockAndQuittingAsksFirst() {
        Session s = startPlanDay();
        s.exec("wait 9");
        // The pause comes 9 seconds in, during the warm-up. timer() then reads the whole tv_timer
        // line, which must not change over 20 paused seconds.
        String screen = s.exec("tap Pause");
        assertTrue(screen, screen.contains("\"Paused\""));
        String paused = s.exec("wait 20");
        assertEquals(timer(screen), timer(paused));
        screen = s.exec("tap Resume");
        assertFalse(screen, screen.contains("\"Paused\""));
        screen = s.exec("back");
        assertTrue(screen, screen.contains("[dialog]") && screen.contains("Quit workout"));
        screen = s.exec("tap OK");
        assertTrue(screen, screen.contains("== ViewTrainingPlanActivity"));
        // Quitting mid-workout leaves the plan on day 0, unlike finishing it.
        assertEquals(0, Injection.provideSharedPrefManager(app).getCurrentDay());
    }

    @Test
    public void restTimeMovesBy15SecondsAndEndsBelow20() {
        Session s = startPlanDay();
        s.exec("wait 6");
        // fab_next ends the warm-up early, so its rest starts. One more second lets the rest clock
        // show before the first reading.
        s.exec("tap fab_next");
        int before = restSeconds(s.exec("wait 1"));
        int after = restSeconds(s.exec("tap +15 s"));
        // The window is 14 to 15 rather than exactly 15 because a second can pass between the two
        // readings.
        assertTrue(before + " -> " + after, after - before >= 14 && after - before <= 15);
        s.exec("tap -15 s");
        // The first -15 s undoes the +15 s. The second one ends the rest, so the reps exercise
        // shows and Skip rest is gone.
        String screen = s.exec("tap -15 s");
        assertTrue(screen, screen.contains("Push-up · 10 reps") && !screen.contains("\"Skip rest\""));
    }

    @Test
    public void soundModeGoesVoiceBeepsMuteAndIsKept() {
        Session s = startPlanDay();
        s.exec("wait 7");
        // At 7 seconds the player has spoken the first exercise's name. Robolectric's TextToSpeech
        // shadow gives back the last text spoken.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertTrue(tts.getLastSpokenText(), tts.getLastSpokenText().contains("Jumping jacks"));
        s.exec("tap sound");
        // Each tap on sound steps the mode stored in Hawk: 2 after the first tap, 3 after the
        // second.
        assertEquals(2, (int) Hawk.get("sound"));
        s.exec("tap sound");
        assertEquals(3, (int) Hawk.get("sound"));
        tts.clearLastSpokenText();
        s.exec("wait 40");
        // With mode 3, nothing is spoken over the next 40 seconds.
        assertEquals(null, tts.getLastSpokenText());
        s.exec("back");
        s.exec("tap OK");
        s.exec("tap Next");
        // After quitting, Next on the plan screen brings a new TextToSpeech instance. It too
        // speaks nothing after 7 seconds, so the mode was kept past the player that set it.
        ShadowTextToSpeech next = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        s.exec("wait 7");
        assertEquals(null, next.getLastSpokenText());
    }

    /**
     * Takes the first quoted text after the tv_rest_time label and reads it as minutes:seconds.
     * For example, "1:05" gives 1 * 60 + 5 = 65.
     */
    private static int restSeconds(String screen) {
        int i = screen.indexOf("\"", screen.indexOf("tv_rest_time "));
        String[] time = screen.substring(i + 1, screen.indexOf('"', i + 1)).split(":");
        return Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
    }

    /**
     * Returns the tv_timer line from its label to the end of the line, so any change in its text
     * makes two readings differ. When the view is absent it returns an empty string, so two absent
     * readings compare equal.
     */
    private static String timer(String screen) {
        int i = screen.indexOf("tv_timer TextView");
        return i < 0 ? "" : screen.substring(i, screen.indexOf('\n', i));
    }
}
