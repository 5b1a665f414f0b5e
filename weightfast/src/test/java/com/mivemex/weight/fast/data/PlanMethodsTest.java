/*
 * Covers two PlanMethods paths on the bundled plans. ActivePlan steps through Beginner Week's days
 * until the last one clears the plan, and a plan insert carrying nutrition HTML overwrites the
 * text stored for that uid.
 */
package com.mivemex.weight.fast.data;

import android.content.Context;

import com.mivemex.weight.fast.Objects.ContentObjects.Plan.PlanObject;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/** Bundled: Beginner Week (uid 1) has four days, the third a rest day; Clean Eating (uid 3) is a nutrition plan. */
@RunWith(RobolectricTestRunner.class)
public class PlanMethodsTest {
    private Context context;
    private DatabaseController db;

    @Before
    public void setUp() throws Exception {
        Field instance = DatabaseController.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        context = RuntimeEnvironment.getApplication();
        db = DatabaseController.getInstance(context);
    }

    @Test
    public void nextDayMovesOnAndTheLastDayEndsThePlan() {
        // Days count from 0, so day 2 is the rest day and day 3 is the fourth and last. One step
        // from day 3 resets both plan and day to 0.
        ActivePlan active = new ActivePlan(context);
        active.setPlan(1);
        active.setDay(2);
        active.nextDay(context, "Beginner Week", db);
        assertEquals(3, active.getDay());
        active.nextDay(context, "Beginner Week", db);
        assertEquals(0, active.getPlan());
        assertEquals(0, active.getDay());
    }

    @Test
    public void reimportedNutritionTextReplacesTheOld() throws Exception {
        // Uid 3 ties this plan to the bundled Clean Eating row, so the insert updates that row and
        // getNutritionPlan(3) returns the new text.
        PlanObject plan = new PlanObject.Builder(3, 0, "Clean Eating", "", "", "clean_eating", true).build();
        db.getPlanMethods().insert(plan, new JSONArray(), "<p>New</p>");
        assertEquals("<p>New</p>", db.getNutritionPlanMethods().getNutritionPlan(3));
    }
}
