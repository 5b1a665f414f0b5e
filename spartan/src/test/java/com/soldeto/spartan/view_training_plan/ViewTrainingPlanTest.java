package com.soldeto.spartan.view_training_plan;

import com.orhanobut.hawk.Hawk;
import com.soldeto.spartan.data.DataTestBase;

import fitness.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** A training plan opens from the Plans tab with one row a day, its rest days, and the start button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class ViewTrainingPlanTest extends DataTestBase {

    @Test
    public void aTrainingPlanOpensWithItsDays() {
        Hawk.put("isNewCheck", true);
        Hawk.put("isNewUser", false);
        Session s = new Session();
        s.start();
        s.exec("tap Plans");
        String screen = s.exec("tap First week");
        assertTrue(screen, screen.contains("== ViewTrainingPlanActivity") && screen.contains("\"Day 1\"")
                && screen.contains("\"Rest day\"") && screen.contains("\"Start plan\""));
    }
}
