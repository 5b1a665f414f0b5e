/*
 * Walks the Plans tab through a Session and checks both the printed screens and ActivePlan, which
 * holds the active plan uid and day. setUp clears the DatabaseController singleton and creates an
 * ActivePlan on the application context. Tests either seed that plan and day before start() to
 * stand for a plan in progress, or read them back after the taps to see what the screens changed.
 * The progress labels fit day divided by Beginner Week's four days: day 0 gives 0%, and day 3
 * gives 75%.
 */
package com.mivemex.weight.fast.ui;

import com.mivemex.weight.fast.data.ActivePlan;
import com.mivemex.weight.fast.data.DatabaseController;

import fitness.host.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Plans tab as a user drives it. Bundled: Beginner Week (uid 1) days Morning Wake-up, Leg Day, rest, Morning Wake-up. */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {
    /**
     * This Session line is printed when day 0 of Beginner Week, workout uid 1, opens in plan mode.
     */
    private static final String DAY_0 = "-> started ViewWorkoutActivity extras {isPlan=true, workoutUid=1}";
    private ActivePlan active;
    private Session s;

    @Before
    public void setUp() throws Exception {
        Field instance = DatabaseController.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        // ActivePlan is created before the Session, so values set on it are in place when the app
        // starts.
        active = new ActivePlan(RuntimeEnvironment.getApplication());
        s = new Session();
    }

    /**
     * Starts Main, opens Plans and taps Beginner Week, then returns that plan's screen. Callers
     * seed ActivePlan before calling it.
     */
    private String openBeginnerWeek() {
        s.start();
        s.exec("tap Plans");
        return s.exec("tap Beginner Week");
    }

    @Test
    public void tabListsPurchasedPlansAndFabTogglesNutrition() {
        s.start();
        String screen = s.exec("tap Plans");
        // Only purchased plans are listed: Beginner Week is shown, and Strength Builder from the
        // locked package is not.
        assertTrue(screen, screen.contains("\"Beginner Week\"") && !screen.contains("Strength Builder"));
        screen = s.exec("tap fab_main");
        // The first fab tap switches the list to nutrition plans, and a second tap switches it
        // back.
        assertTrue(screen, screen.contains("\"Clean Eating\"") && !screen.contains("Lean Muscle Meals"));
        assertTrue(s.exec("tap fab_main").contains("\"Beginner Week\""));
    }

    @Test
    public void nutritionPlanShowsItsTextAndTheListStaysAfterBack() {
        s.start();
        s.exec("tap Plans");
        s.exec("tap fab_main");
        String screen = s.exec("tap Clean Eating");
        assertTrue(screen, screen.contains("== ViewNutritionPlan") && screen.contains("Oatmeal with berries"));
        // Back from the plan's text returns to a list that still holds its rows.
        assertTrue(s.exec("back").contains("\"Clean Eating\""));
    }

    @Test
    public void startingThePlanOpensDayZeroAndBackFromItOpensTodaysWorkout() {
        openBeginnerWeek();
        // With no active plan, starting opens day 0 directly and records plan 1, day 0.
        assertTrue(s.exec("tap fab_viewTrainingPlan").contains(DAY_0));
        assertEquals(1, active.getPlan());
        assertEquals(0, active.getDay());
        String screen = s.exec("back");
        // Progress shows 0% because day 0 is current.
        assertTrue(screen, screen.contains("\"0%\""));
        screen = s.exec("tap fab_viewTrainingPlan");
        // Starting the plan that is already active reopens day 0 and asks nothing.
        assertTrue(screen, screen.contains(DAY_0) && !screen.contains("[dialog]"));
    }

    @Test
    public void restDayMovesThePlanOnInPlace() {
        active.setPlan(1);
        // Day 2 of Beginner Week is its rest day.
        active.setDay(2);
        openBeginnerWeek();
        String screen = s.exec("tap fab_viewTrainingPlan");
        // A rest day starts no activity. It moves the day to 3 and the label to 75% on the same
        // screen.
        assertFalse(screen, screen.contains("-> started"));
        assertTrue(screen, screen.contains("\"75%\""));
        assertEquals(3, active.getDay());
    }

    @Test
    public void startingAnotherPlanAsksThenRestartsAtDayZero() {
        // Plan 2 on day 1 stands for a different plan already under way.
        active.setPlan(2);
        active.setDay(1);
        s.start();
        String screen = s.exec("tap Plans");
        assertTrue(screen, screen.indexOf("\"33%\"") < screen.indexOf("Strength Builder"));
        // Scrolls so the Beginner Week row can be tapped.
        s.exec("scroll recyclerView_main");
        s.exec("tap Beginner Week");
        screen = s.exec("tap fab_viewTrainingPlan");
        // Switching plans asks first, and plan 2 stays active until the user confirms.
        assertTrue(screen, screen.contains("[dialog]") && active.getPlan() == 2);
        // Yes replaces the active plan with plan 1 and restarts it at day 0.
        assertTrue(s.exec("tap Yes").contains(DAY_0));
        assertEquals(1, active.getPlan());
        assertEquals(0, active.getDay());
    }
}
