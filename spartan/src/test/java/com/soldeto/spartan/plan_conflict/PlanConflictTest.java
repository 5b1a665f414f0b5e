/*
 * Prepares a returning user with plan 1 active and the three plan_conflict keys in Hawk, then
 * starts the app through a Session. The home screen must ask which plan to keep and name both
 * plans. Tapping the second must close the prompt, make that plan active at the stored day and
 * remove the conflict keys.
 */
package com.soldeto.spartan.plan_conflict;

import com.orhanobut.hawk.Hawk;
import com.soldeto.spartan.Injection;
import com.soldeto.spartan.data.DataTestBase;
import com.soldeto.spartan.data.source.local.SharedPrefManager;

import fitness.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A plan conflict left by sign-in asks on the home screen which plan to go on with. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class PlanConflictTest extends DataTestBase {

    @Test
    public void theChosenAccountPlanBecomesActive() throws Exception {
        Hawk.put("isNewCheck", true);
        Hawk.put("isNewUser", false);
        SharedPrefManager prefs = Injection.provideSharedPrefManager(app);
        // Plans 1 and 2 are looked up for their auto ids, the values activatePlan takes and
        // getActivePlanId returns.
        long firstWeek = onDisk(() -> db().planDao().getPlanAutoId(1));
        long strength = onDisk(() -> db().planDao().getPlanAutoId(2));
        prefs.activatePlan(firstWeek, true);
        onDisk(() -> null);
        // what sign-in keeps when the account has another plan in progress (UserLocalDataSource.auth)
        Hawk.put("plan_conflict_id", 2L);
        // Day 3 goes with plan 2, and after the choice getCurrentDay must return that same 3.
        Hawk.put("plan_conflict_day", 3);
        Hawk.put("plan_conflict_isRegular", true);

        Session s = new Session();
        String screen = s.start();
        assertTrue(screen, screen.contains("\"Two plans in progress\"") && screen.contains("\"First week\"")
                && screen.contains("\"Strength builder\""));
        screen = s.exec("tap Strength builder");
        assertFalse(screen, screen.contains("\"Two plans in progress\""));
        // onDisk runs before the checks so they read the stored choice.
        onDisk(() -> null);
        assertEquals(strength, prefs.getActivePlanId());
        assertEquals(3, prefs.getCurrentDay());
        assertFalse(Hawk.contains("plan_conflict_id"));
    }
}
