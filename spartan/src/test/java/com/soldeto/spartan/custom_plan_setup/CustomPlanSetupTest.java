package com.soldeto.spartan.custom_plan_setup;

import com.google.gson.JsonObject;
import com.soldeto.spartan.data.ServerTestBase;

import fitness.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Plans tab's personal plan card leads through the setup; the plan the backend makes opens, and heads the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class CustomPlanSetupTest extends ServerTestBase {

    @Test
    public void answeredSetupMakesThePlanAndOpensIt() throws Exception {
        signIn("ann");
        Session s = startMain();
        s.exec("tap Plans");
        s.exec("tap Your personal training plan");
        s.exec("tap Start");
        s.exec("tap Next");
        s.exec("tap Advanced");
        s.exec("tap Make my plan");
        String screen = "";
        for (int i = 0; i < 4; i++) {
            onDisk(() -> null);
            screen = s.exec("wait 1");
        }
        assertTrue(screen, screen.contains("ViewTrainingPlanActivity") && screen.contains("\"Your personal plan\""));
        JsonObject answers = account("ann").customPlan;
        // four rounds of the advanced level, made for the profile's answers
        assertEquals(4, answers.getAsJsonArray("workouts").get(0).getAsJsonObject().getAsJsonArray("list").get(
                answers.getAsJsonArray("workouts").get(0).getAsJsonObject().getAsJsonArray("list").size() - 1)
                .getAsJsonObject().get("round").getAsInt());
        s.exec("back");
        onDisk(() -> null);
        screen = s.exec("wait 1");
        assertTrue(screen, screen.indexOf("\"Your personal plan\"") >= 0
                && screen.indexOf("\"Your personal plan\"") < screen.indexOf("\"First week\""));
    }
}
