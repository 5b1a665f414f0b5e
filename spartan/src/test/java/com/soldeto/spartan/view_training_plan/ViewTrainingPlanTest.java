/*
 * Checks a training plan's screen and how its day moves on. The first test opens First week from
 * the Plans tab. The second stores an active plan through SharedPrefManager before the app starts,
 * then reads the plans list's percentage before and after skipping a rest day. The third drives
 * ViewTrainingPlanViewModel directly, without any screen, to show that skipping past the last day
 * clears the active plan.
 */
package com.soldeto.spartan.view_training_plan;

import com.soldeto.spartan.Injection;
import com.soldeto.spartan.data.DataTestBase;
import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.data.Workout;
import com.soldeto.spartan.data.source.local.SharedPrefManager;

import fitness.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A training plan opens from the Plans tab with one row a day, its rest days, and the start button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class ViewTrainingPlanTest extends DataTestBase {

    @Test
    public void aTrainingPlanOpensWithItsDays() {
        Session s = startMain();
        s.exec("tap Plans");
        String screen = s.exec("tap First week");
        assertTrue(screen, screen.contains("== ViewTrainingPlanActivity") && screen.contains("\"Day 1\"")
                && screen.contains("\"Rest day\"") && screen.contains("\"Start plan\""));
    }

    /** A plan started before: skipping its rest day moves the plans list's progress on too. */
    @Test
    public void skippingARestDayMovesTheListedPlanOn() throws Exception {
        // Makes plan 1 active at day 3 before startMain, so the list opens at 60%. One skipped day
        // then reads 80%, a step of 20% a day.
        Injection.provideSharedPrefManager(app).setActivePlan(onDisk(() -> db().planDao().getPlanAutoId(1)), true, 3);
        // An empty onDisk call follows the write, as after the other writes in these tests, before
        // the app is started.
        onDisk(() -> null);
        Session s = startMain();
        String screen = s.exec("tap Plans");
        assertTrue(screen, screen.contains("\"60%\""));
        s.exec("tap First week");
        // Next on the rest day asks first. OK skips the day, and back returns to the list, which
        // must now show the new percentage.
        s.exec("tap Next");
        s.exec("tap OK");
        screen = s.exec("back");
        assertTrue(screen, screen.contains("== MainActivity") && screen.contains("\"80%\""));
    }

    /** A rest day skipped on the last day ends the plan instead of moving past its end. */
    @Test
    public void skippingALastRestDayEndsThePlan() throws Exception {
        SharedPrefManager prefs = Injection.provideSharedPrefManager(app);
        ViewTrainingPlanViewModel vm = new ViewTrainingPlanViewModel(app, Injection.providePlanRepository(app), prefs);
        // A two-entry plan whose second entry, a bare Workout, is the rest day that falls on the
        // last day.
        Plan plan = new Plan(1, 1, "", Plan.TYPE_TRAINING, "", "", "", true, "free");
        plan.setTrainingPlan(List.of(new Workout(1, 1, "Leg day", "", 0, false, true, "free"), new Workout()));
        vm.mPlan.set(plan);
        // The first nextDay after setActivePlan gives day 1, the last of two. A second step would
        // be past the end, so instead it sets the day to -1 and sets both the stored active plan
        // id and the view model's active plan id to 0.
        vm.setActivePlan();
        onDisk(() -> null);
        vm.nextDay();
        assertEquals(1, plan.getActiveDay());
        vm.nextDay();
        assertEquals(-1, plan.getActiveDay());
        assertEquals(0, prefs.getActivePlanId());
        assertEquals(0, vm.mActivePlanId.get());
    }
}
