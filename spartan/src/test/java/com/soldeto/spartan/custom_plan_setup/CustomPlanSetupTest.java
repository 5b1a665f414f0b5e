/*
 * Runs end to end through a scripted Session against the test server: a signed-in user answers the
 * personal plan setup, and the test waits for the plan the server makes to open and checks that it
 * heads the Plans list. It then marks four of the plan's five days done and finishes the last one
 * in the player to reach the trial-ended card. The same JsonObject must still be on the account at
 * the end, which shows the setup did not ask the server for a second plan.
 */
package com.soldeto.spartan.custom_plan_setup;

import com.google.gson.JsonObject;
import com.soldeto.spartan.Injection;
import com.soldeto.spartan.data.source.local.SharedPrefManager;
import com.soldeto.spartan.data.ServerTestBase;

import fitness.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The Plans tab's personal plan card leads through the setup; the plan the backend makes opens, and heads the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class CustomPlanSetupTest extends ServerTestBase {

    @Test
    public void answeredSetupMakesThePlanAndOpensIt() throws Exception {
        // Signing in first creates the server account whose stored personal plan is read further
        // down.
        signIn("ann");
        Session s = startMain();
        s.exec("tap Plans");
        s.exec("tap Your personal training plan");
        s.exec("tap Start");
        s.exec("tap Next");
        s.exec("tap Advanced");
        s.exec("tap Make my plan");
        String screen = "";
        // Four rounds of draining the disk thread and waiting one second give the plan request,
        // its storage and the activity launch time to finish, and only the last screen dump is
        // checked.
        for (int i = 0; i < 4; i++) {
            onDisk(() -> null);
            screen = s.exec("wait 1");
        }
        assertTrue(screen, screen.contains("ViewTrainingPlanActivity") && screen.contains("\"Your personal plan\""));
        // customPlan is the JSON the server stored for the account; the check reads the round of
        // the last entry in its first workout's list, which must be 4.
        JsonObject answers = account("ann").customPlan;
        // four rounds of the advanced level, made for the profile's answers
        assertEquals(4, answers.getAsJsonArray("workouts").get(0).getAsJsonObject().getAsJsonArray("list").get(
                answers.getAsJsonArray("workouts").get(0).getAsJsonObject().getAsJsonArray("list").size() - 1)
                .getAsJsonObject().get("round").getAsInt());
        s.exec("back");
        onDisk(() -> null);
        screen = s.exec("wait 1");
        // List order is checked by position in the dump: the plan's title must come before the
        // First week card's title, and its progress must read 0 of 5.
        assertTrue(screen, screen.indexOf("\"Your personal plan\"") >= 0
                && screen.indexOf("\"Your personal plan\"") < screen.indexOf("\"First week\"")
                && screen.contains("\"0 of 5 days done\""));

        // its first four days done, the last one run in the player: the trial has ended
        SharedPrefManager prefs = Injection.provideSharedPrefManager(app);
        // Each nextDayInPlan(5) call runs on the disk thread, so all four advances are stored
        // before the plan is opened and its fifth day is played.
        for (int i = 0; i < 4; i++) onDisk(() -> { prefs.nextDayInPlan(5); return null; });
        s.exec("tap Your personal plan");
        s.exec("tap Next");
        finishWorkout(s);
        onDisk(() -> null);
        s.exec("wait 1");
        screen = s.exec("back");
        assertTrue(screen, screen.contains("== MainActivity") && screen.contains("\"Your free trial has ended\""));
        screen = s.exec("tap Your free trial has ended");
        assertTrue(screen, screen.contains("screen=9"));
        assertSame(answers, account("ann").customPlan); // no second plan made
    }
}
