/*
 * Tests WorkoutActivity on bundled workout 1 in two ways. One is a Session that goes through the
 * whole view, run, finish and log flow. The other is an ActivityController whose main looper is
 * moved on with idleFor, so countdowns tick in simulated seconds. Watch records the data items and
 * messages the activity publishes, and it can send messages back, so tests can read the mirrored
 * step and steer the phone. Each test starts from a cleared database singleton.
 */
package com.mivemex.weight.fast.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.wearable.Watch;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.ActivePlan;
import com.mivemex.weight.fast.data.Badge;
import com.mivemex.weight.fast.data.DatabaseController;
import com.mivemex.weight.fast.ui.Activities.Workout.WorkoutActivity;
import com.mivemex.weight.fast.ui.Activities.WorkoutFinished.WorkoutFinished;

import fitness.host.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Running the bundled "Morning Wake-up" (_id 1): a timed warm-up, then rounds of reps and timed exercises. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class WorkoutTest {

    @Before
    public void resetDb() throws Exception {
        Field instance = DatabaseController.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static ActivityController<WorkoutActivity> run(boolean isPlan) {
        // Passes the workoutId and isPlan extras the activity reads at start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkoutActivity.class)
                .putExtra("workoutId", 1).putExtra("isPlan", isPlan);
        return Robolectric.buildActivity(WorkoutActivity.class, intent).setup();
    }

    private static void pass(int seconds) {
        // idleFor runs every main-looper task due within that span, so timers act as if the time
        // had really gone by.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(ActivityController<WorkoutActivity> c, int id) {
        return ((TextView) c.get().findViewById(id)).getText().toString();
    }

    @Test
    public void viewRunFinishAndLogAWorkout() {
        Session s = new Session();
        s.start();
        assertTrue(s.exec("tap Logs").contains("No workouts logged yet"));
        s.exec("tap Workouts");
        s.exec("tap Leg Day");
        // Opening one workout and navigating up must leave the Workouts list still showing its
        // rows.
        assertTrue(s.exec("tap Navigate up").contains("Morning Wake-up")); // the list keeps its rows after a workout's screen
        String view = s.exec("tap Morning Wake-up");
        assertTrue(view.contains("Round 1 (warm-up)") && view.contains("Jumping jack") && view.contains("Rest 00:20"));
        s.exec("tap fab_viewWorkout");
        // Loops at most 20 times. When fab_workout is shown, a reps step is waiting for a tap.
        // Otherwise the loop waits 15 seconds for a timed step, and it stops once WorkoutFinished
        // is in front.
        for (int i = 0; i < 20 && !(s.activity() instanceof WorkoutFinished); i++) {
            s.exec(s.screen().contains("fab_workout") ? "tap fab_workout" : "wait 15");
        }
        assertTrue(s.screen().contains("Morning Wake-up"));
        // The typed note is saved with the log when OK is tapped, and back returns to Main, where
        // Logs shows it.
        s.exec("type editText_note_workoutFinished Felt good");
        s.exec("tap OK");
        s.exec("back");
        String logs = s.exec("tap Logs");
        assertTrue(logs, logs.contains("1 workout done") && logs.contains("Morning Wake-up") && logs.contains("Felt good"));
    }

    @Test
    public void watchMirrorsTheStepsAndItsMessagesDriveThePhone() {
        ActivityController<WorkoutActivity> c = run(false);
        pass(1);
        // After one second the watch mirrors the first step as in progress, and the start message
        // has been sent.
        assertEquals("Jumping jack", Watch.item("/workout/exercise").getString("name"));
        assertTrue(Watch.item("/workout/getReady").getBoolean("status"));
        assertTrue(Watch.messages().contains("/workoutStarted"));

        // A next message from the watch moves the phone on to round 2.
        Watch.send("/workout/next");
        pass(1);
        assertEquals("Round 2/3", text(c, R.id.textView_round_workout));
        assertEquals("Squat", Watch.item("/workout/exercise").getString("name"));
        pass(20);
        // With a default of true, this assert passes only when the item explicitly holds false
        // after the 20 seconds.
        assertFalse(Watch.item("/workout/getReady").getBoolean("status", true));
        Watch.send("/workout/pause_resume");
        pass(1);
        // The pause_resume message pauses the run, and that is published as status 1.
        assertEquals(1, Watch.item("/workout/pause").getInt("status"));

        c.pause().stop().destroy();
        // Destroying the activity removes the mirrored exercise, and the last message sent is
        // workoutFinished.
        assertEquals(null, Watch.item("/workout/exercise"));
        assertEquals("/workoutFinished", Watch.messages().get(Watch.messages().size() - 1));
    }

    @Test
    public void timedExercisesMoveOnByThemselvesRepsWaitAndPauseHoldsTheTime() {
        ActivityController<WorkoutActivity> c = run(false);
        pass(15);
        // After 15 seconds the timed step shows 00:25 left.
        assertEquals("00:25", text(c, R.id.textView_todo_workout));
        c.get().findViewById(R.id.relativeLayout_workout).performClick();
        pass(60);
        // A tap on the layout pauses the run: 60 seconds later the time and the round have not
        // changed.
        assertEquals("00:25", text(c, R.id.textView_todo_workout));
        assertEquals("Round 1/3", text(c, R.id.textView_round_workout));
        c.get().findViewById(R.id.relativeLayout_workout).performClick();
        // A second tap resumes, and 26 seconds cover the remaining 25, which moves the run to
        // round 2.
        pass(26);
        assertEquals("Round 2/3", text(c, R.id.textView_round_workout));
        pass(120);
        // After 120 seconds more the run sits on a reps step, which waits for the user instead of
        // moving on.
        assertEquals("15 reps", text(c, R.id.textView_todo_workout));
        assertEquals("Exercise 1/3", text(c, R.id.textView_exercise_workout));

        // a restored workout starts paused with no timer; leaving it again must not fail
        c.recreate();
        pass(1);
        c.pause().stop();
        // After the recreate and leaving again, the restored step is still shown.
        assertEquals("Exercise 1/3", text(c, R.id.textView_exercise_workout));
    }

    @Test
    public void finishingLogsItAndMovesThePlanOnADay() {
        // Seeding plan 1 at day 0 makes this finish count as a plan day.
        ActivePlan plan = new ActivePlan(RuntimeEnvironment.getApplication());
        plan.setPlan(1);
        plan.setDay(0);
        ActivityController<WorkoutActivity> c = run(true);
        // Five next taps reach the last exercise, Plank, and 41 seconds let its countdown run out.
        for (int i = 0; i < 5; i++) c.get().findViewById(R.id.imageView_next_workout).performClick();
        pass(1);
        assertEquals("Plank", c.get().getSupportActionBar().getTitle().toString());
        pass(41);

        Intent finished = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(WorkoutFinished.class.getName(), finished.getComponent().getClassName());
        assertEquals(1, finished.getIntExtra("workoutId", 0));
        assertTrue(c.get().isFinishing());
        assertEquals(1, DatabaseController.getInstance(c.get()).getLogMethods().getLogs().size());
        // A new ActivePlan reads day 1, so the move was stored outside the earlier instance.
        assertEquals(1, new ActivePlan(RuntimeEnvironment.getApplication()).getDay());
    }

    @Test
    public void nextOnTheLastExerciseFinishesOnceAndStopsItsCountdown() {
        ActivityController<WorkoutActivity> c = run(false);
        // Six taps are one more than the last exercise needs. After 60 seconds exactly one log
        // exists, so the workout finished only once.
        for (int i = 0; i < 6; i++) c.get().findViewById(R.id.imageView_next_workout).performClick();
        pass(60);
        assertEquals(1, DatabaseController.getInstance(c.get()).getLogMethods().getLogs().size());
        c.pause().stop().destroy();
    }

    @Test
    public void aWorkoutOpenedWithoutExtrasFinishes() {
        // With no extras at all, the same five taps and 41 seconds still lead to WorkoutFinished.
        ActivityController<WorkoutActivity> c = Robolectric.buildActivity(WorkoutActivity.class).setup();
        for (int i = 0; i < 5; i++) c.get().findViewById(R.id.imageView_next_workout).performClick();
        pass(41);
        assertEquals(WorkoutFinished.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        c.pause().stop().destroy();
    }

    @Test
    public void badgesFollowTheWorkoutsDone() {
        assertEquals("badge_100", Badge.getBadge(100));
    }
}
