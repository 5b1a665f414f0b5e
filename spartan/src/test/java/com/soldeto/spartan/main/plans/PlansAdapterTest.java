/*
 * Builds a PlansAdapter on a bare activity, feeds setItems a three-item list and reads back item
 * 1, the slot where the adapter puts the card it picks. The choice depends on the stored profile's
 * customPlanTrial flag and on SharedPrefManager's personal-plan state. The tests change these
 * between reads and compare the string left in that slot.
 */
package com.soldeto.spartan.main.plans;

import android.app.Activity;

import com.soldeto.spartan.Injection;
import com.soldeto.spartan.data.DataTestBase;
import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.data.Profile;
import com.soldeto.spartan.data.source.UserRepository;
import com.soldeto.spartan.data.source.local.SharedPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Which personal plan card the free edition's plan list gets (PlansAdapter.setItems). */
@RunWith(RobolectricTestRunner.class)
public class PlansAdapterTest extends DataTestBase {

    /**
     * A plan with fixed ids and blank texts; only its type and its last argument, a kind such as
     * "free" or "custom", vary between tests.
     */
    private static Plan plan(String type, String kind) {
        return new Plan(1, 1, "", type, "", "", "", true, kind);
    }

    /** Item 1 of the list [filter row, header, plan] once the adapter has set it. */
    private Object card(boolean main, Plan plan) {
        // A new adapter on each call, so no card from an earlier setItems carries over; the
        // activity is only built, never started.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        PlansAdapter adapter = new PlansAdapter(activity, main);
        // The list is [empty filter row, "free" header, plan], and "free" stays in slot 1 whenever
        // no trial card replaces it.
        adapter.setItems(List.of(new ArrayList<>(), "free", plan));
        return adapter.getItem(1);
    }

    private void setProfile(boolean customPlanTrial) {
        // The boolean is the profile's customPlanTrial, read by the card choice as whether the
        // trial is still open.
        new UserRepository(app).setProfile(new Profile("1", "A", "B", "", "", customPlanTrial, null, null, null, null));
    }

    @Test
    public void theTrialDecidesTheCard() {
        // no profile yet: the trial is open
        assertEquals("free_trial", card(true, plan(Plan.TYPE_TRAINING, "free")));
        setProfile(false);
        assertEquals("free_trial_end", card(true, plan(Plan.TYPE_TRAINING, "free")));
        // a personal plan bought here keeps it open
        Injection.provideSharedPrefManager(app).setCustomPlan();
        assertEquals("free_trial", card(true, plan(Plan.TYPE_TRAINING, "free")));
    }

    @Test
    public void noCardBesideAPersonalPlanOnNutritionOrOutsideTheTab() {
        // A custom plan, a nutrition plan and main set to false each leave the "free" header in
        // slot 1.
        assertEquals("free", card(true, plan(Plan.TYPE_TRAINING, "custom")));
        assertEquals("free", card(true, plan(Plan.TYPE_NUTRITION, "free")));
        assertEquals("free", card(false, plan(Plan.TYPE_TRAINING, "free")));
    }

    @Test
    public void finishingAPersonalPlanEndsTheTrial() throws Exception {
        setProfile(true);
        SharedPrefManager prefs = Injection.provideSharedPrefManager(app);
        // A personal plan, id 7, is made active at day 3. The first nextDayInPlan(5) moves it to
        // day 4. The second finishes it, clearing the active id and storing 7 and 5 as the
        // finished personal plan and its day.
        prefs.setActivePlan(7, false, 3);
        // onDisk runs with an empty task after the activation, so the later steps follow what was
        // stored.
        onDisk(() -> null);
        prefs.nextDayInPlan(5);
        assertEquals(4, prefs.getCurrentDay());
        assertEquals("free_trial", card(true, plan(Plan.TYPE_TRAINING, "free")));

        prefs.nextDayInPlan(5);
        assertEquals(0, prefs.getActivePlanId());
        assertEquals(7, prefs.getCustomPlanDone());
        assertEquals(5, prefs.getCustomPlanDoneDay());
        assertEquals("free_trial_end", card(true, plan(Plan.TYPE_TRAINING, "free")));
    }

    @Test
    public void finishingARegularPlanKeepsTheTrial() throws Exception {
        setProfile(true);
        SharedPrefManager prefs = Injection.provideSharedPrefManager(app);
        // A regular plan, with the second argument true, is finished the same way. It clears the
        // active plan but stores no finished personal plan, so the trial card stays.
        prefs.setActivePlan(2, true, 4);
        onDisk(() -> null);
        prefs.nextDayInPlan(5);
        assertEquals(0, prefs.getActivePlanId());
        assertEquals(0, prefs.getCustomPlanDone());
        assertEquals("free_trial", card(true, plan(Plan.TYPE_TRAINING, "free")));
    }
}
