/*
 * Drives the Plans tab through a Session. The first test checks the training list, the effect of
 * the Full body chip and the FAB's switch to nutrition plans. The second inserts a personal plan
 * with two workouts through the DAOs inside onDisk, makes it active at day 1, and checks that its
 * own card replaces the personal-plan offer and shows its progress.
 */
package com.soldeto.spartan.main.plans;

import com.soldeto.spartan.Injection;
import com.soldeto.spartan.data.DataTestBase;
import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.data.PlanWorkout;

import fitness.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The Plans tab lists the training plans with their tag chips and the personal plan card, the FAB
 * switches to nutrition plans, and an active personal plan shows as its own card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class PlansTabTest extends DataTestBase {

    @Test
    public void trainingPlansWithTagsPersonalCardAndNutritionPlans() {
        Session s = startMain();
        String screen = s.exec("tap Plans");
        assertTrue(screen, screen.contains("\"Your personal training plan\"") && screen.contains("\"First week\"")
                && screen.contains("\"Premium Plans\""));
        // the free pack's plan comes unlocked
        screen = s.exec("tap Full body");
        // The chip leaves only the plans carrying it, and the absence of v_lock shows the free
        // plan is drawn without a lock.
        assertTrue(screen, screen.contains("\"First week\"") && !screen.contains("\"Premium Plans\"") && !screen.contains("v_lock"));
        screen = s.exec("tap fab");
        assertTrue(screen, screen.contains("\"Balanced eating\"") && !screen.contains("\"First week\""));
    }

    @Test
    public void anActivePersonalPlanShowsItsDay() throws Exception {
        long id = onDisk(() -> {
            // insert returns the new auto id, which links both PlanWorkout rows and later becomes
            // the active plan id; two rows give the plan its 2 days.
            long autoId = db().planDao().insert(new Plan(0, 50, "", Plan.TYPE_TRAINING, "My plan", "", "", true, "custom"));
            long workout = db().workoutDao().getWorkoutId(2, false);
            db().planDao().insertWorkouts(List.of(new PlanWorkout(null, autoId, workout), new PlanWorkout(null, autoId, workout)));
            return autoId;
        });
        // Active at day 1 of 2, the card reads "1 of 2 days done" and names Leg day, the workout
        // found by getWorkoutId(2, false).
        Injection.provideSharedPrefManager(app).setActivePlan(id, false, 1);
        onDisk(() -> null);
        Session s = startMain();
        String screen = s.exec("tap Plans");
        assertTrue(screen, screen.contains("\"My plan\"") && screen.contains("\"Leg day\"") && screen.contains("\"1 of 2 days done\"")
                && !screen.contains("\"Your personal training plan\""));
    }
}
