/*
 * Exercises UserRepository's sync and account calls against the test server, mostly at the data
 * layer and in places through the UI. Each test signs in its own account, puts data on the device
 * through the DAOs and runs sync through suspend. It then compares the server's Account maps with
 * the local tables. The cases are upload without duplicates, restore after sign-out, deletions,
 * the active plan and its conflict guard, a personal plan from the server, a purchase reported
 * once, and account deletion.
 */
package com.soldeto.spartan.data;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.soldeto.spartan.Injection;
import com.soldeto.spartan.R;
import com.soldeto.spartan.auth.AuthViewModel;
import com.soldeto.spartan.data.source.local.SharedPrefManager;
import com.soldeto.spartan.data.source.local.logs.LogLocalDataSource;

import spartanserver.SpartanServer;

import fitness.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A signed-in user's custom workouts, logs, plan and purchases against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserSyncTest extends ServerTestBase {

    /**
     * Adds a custom workout named My circuit, holding a single exercise in round 1 with 12 reps
     * and a 5000 ms rest, inside one disk task. It returns the row id from insert narrowed to int,
     * the type the log calls take.
     */
    private int addCustomWorkout() throws Exception {
        return onDisk(() -> {
            int id = (int) db().workoutDao().insert(new Workout(null, 0, "My circuit", "", 0, true, true, null));
            db().workoutDao().insertExercises(Collections.singletonList(
                    new WorkoutManager(null, id, 1, new ExerciseDetails(1, "reps", 12L, 5000L, ""))));
            return id;
        });
    }

    private List<Workout> customWorkouts() throws Exception {
        return onDisk(() -> db().workoutDao().getCustomWorkouts());
    }

    private List<LogDetails> logs() throws Exception {
        return onDisk(() -> db().logDao().getLogs());
    }

    @Test
    public void customWorkoutAndLogReachTheServerAndComeBackOnAFreshInstall() throws Exception {
        signIn("ann");
        int workoutId = addCustomWorkout();
        Calendar at = Calendar.getInstance();
        at.set(2026, Calendar.MARCH, 2, 15, 30, 0);
        // The log lasts 600000 ms (ten minutes), carries the note hard and is stamped with the
        // calendar time set above.
        onDisk(() -> { new LogLocalDataSource(app).add(workoutId, 600000, at.getTimeInMillis(), "hard"); return null; });
        suspend(c -> users().sync(c));

        SpartanServer.Account account = account("ann");
        // Each account holds only what its own test sent, so the first value in each map is the
        // single item.
        JsonObject workout = account.workouts.values().iterator().next();
        assertEquals("My circuit", workout.get("name").getAsString());
        assertEquals(1, workout.getAsJsonArray("list").size());
        JsonObject log = account.logs.values().iterator().next();
        // the log names its workout by the server's id, and its time in the 24-hour form
        assertEquals(workout.get("id").getAsLong(), log.get("referenceId").getAsLong());
        assertEquals("CUSTOM_WORKOUT", log.get("type").getAsString());
        assertEquals("2026-03-02 15:30:00", log.get("date").getAsString());

        // a fresh install: nothing stays on the device after sign-out; signing in brings both back
        onDisk(() -> { users().signOut(); return null; });
        assertTrue(customWorkouts().isEmpty());
        assertTrue(logs().isEmpty());
        signIn("ann");
        suspend(c -> users().sync(c));
        List<Workout> restored = customWorkouts();
        assertEquals(1, restored.size());
        assertEquals("My circuit", restored.get(0).getName());
        assertEquals(1, (int) onDisk(() -> db().workoutDao().getExercises(restored.get(0).getId()).size()));
        Log restoredLog = logs().get(0).getLog();
        assertEquals((int) restored.get(0).getId(), restoredLog.getWorkoutId());
        // Dates are compared in whole seconds, because Calendar.set leaves the current
        // milliseconds in place and the server's date text carries none.
        assertEquals(at.getTimeInMillis() / 1000, restoredLog.getDate() / 1000);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void finishingAWorkoutSendsItsLogThePlanDayAndTheCustomWorkouts() throws Exception {
        signIn("gu");
        addCustomWorkout();
        Session s = startMain();
        s.exec("tap Plans");
        s.exec("tap First week");
        s.exec("tap Start plan");
        finishWorkout(s);
        SpartanServer.Account account = account("gu");
        // The sync that finishing the workout starts runs in the background, so the test polls up
        // to 100 times at 50 ms for last_sync to appear in Hawk before reading the account.
        for (int i = 0; i < 100 && !Hawk.contains("last_sync"); i++) Thread.sleep(50);
        assertEquals(1, account.workouts.size());
        assertEquals("WORKOUT", account.logs.values().iterator().next().get("type").getAsString());
        // The server's plan records day 1 after the plan's first workout is finished.
        assertEquals(1, account.plan.get("day").getAsInt());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void syncUploadsOnlyWhatTheServerLacksAndSendsDeletions() throws Exception {
        signIn("bo");
        addCustomWorkout();
        // The log points at workout id 1 and is stamped 1000 ms after the epoch; the weight entry
        // is a third kind of record that must not be stored twice.
        onDisk(() -> { new LogLocalDataSource(app).add(1, 60000, 1000L, ""); return null; });
        onDisk(() -> { db().weightDao().add(new WeightLog(5L, 0L, 82.0, 5L)); return null; });
        suspend(c -> users().sync(c));
        // A second sync straight after the first shows that nothing is sent again and that what it
        // downloads is matched to the local rows and not added as new ones.
        suspend(c -> users().sync(c));
        SpartanServer.Account account = account("bo");
        // sent once, and what came back from the server is not stored twice
        assertEquals(1, account.workouts.size());
        assertEquals(1, account.logs.size());
        assertEquals(1, account.weights.size());
        assertEquals(1, (int) onDisk(() -> db().weightDao().getWeights().size()));
        assertEquals(1, customWorkouts().size());
        assertEquals(1, logs().size());
        // The local log now carries the server's key as its app log id.
        assertEquals(account.logs.keySet().iterator().next(), logs().get(0).getLog().getAppLogId());

        // a custom workout deleted on its screen is deleted on the server (not fetched back), and the list of
        // deletions is cleared
        Session s = startMain();
        s.exec("scroll list");
        s.exec("tap My circuit");
        s.exec("menu Delete");
        s.exec("tap OK");
        suspend(c -> users().sync(c));
        assertTrue(account.workouts.isEmpty());
        assertTrue(customWorkouts().isEmpty());
        assertFalse(Hawk.contains(app.getString(R.string.hawk_deleteWorkouts)));
        // last_sync holds a positive value once a sync has completed.
        assertTrue(Hawk.get("last_sync", 0L) > 0);
    }

    @Test
    public void theActivePlanGoesToTheServerWhenItHasNone() throws Exception {
        signIn("cy");
        SharedPrefManager prefs = Injection.provideSharedPrefManager(app);
        long autoId = onDisk(() -> db().planDao().getPlanAutoId(1));
        // Makes the plan with app id 1 active as a regular plan on day 2.
        prefs.setActivePlan(autoId, true, 2);
        // the server has no plan (204): the local one is sent by its app id
        suspend(c -> users().sync(c));
        JsonObject plan = account("cy").plan;
        // The server receives the app id 1, not the local auto id.
        assertEquals(1, plan.get("planId").getAsLong());
        assertEquals(2, plan.get("day").getAsInt());

    }

    @Test
    public void whileAPlanConflictWaitsThePlanIsNotSentThenTheLocalPlanReplacesTheServers() throws Exception {
        signIn("ik");
        long autoId = onDisk(() -> db().planDao().getPlanAutoId(1));
        Injection.provideSharedPrefManager(app).setActivePlan(autoId, true, 2);
        SpartanServer.Account account = account("ik");
        // The server already has plan 2 on day 3, and plan_conflict_id marks that plan as an open
        // conflict.
        account.plan = JsonParser.parseString("{\"planId\": 2, \"isRegular\": true, \"day\": 3}").getAsJsonObject();
        Hawk.put("plan_conflict_id", 2L);
        suspend(c -> users().sync(c));
        // While the conflict key is in Hawk, the sync leaves the server's plan alone; once the key
        // is deleted, the next sync sends local plan 1 on day 2.
        assertEquals(2, account.plan.get("planId").getAsLong());
        Hawk.delete("plan_conflict_id");
        suspend(c -> users().sync(c));
        assertEquals(1, account.plan.get("planId").getAsLong());
        assertEquals(2, account.plan.get("day").getAsInt());
    }

    @Test
    public void aPersonalPlanOnTheServerIsStoredAndActivatedOnSignIn() throws Exception {
        signIn("di");
        SpartanServer.Account account = account("di");
        // The server holds personal plan 50, made of workout 90 and a 0 entry like the bundled
        // rest day, and names it as the account's plan on day 1.
        account.plan = JsonParser.parseString("{\"planId\": 50, \"isRegular\": false, \"day\": 1}").getAsJsonObject();
        account.customPlan = JsonParser.parseString("{\"plan\": {\"id\": 50, \"rawName\": \"mine\", \"name\": \"My plan\","
                + " \"description\": \"\", \"imageUrl\": \"\", \"workouts\": [90, 0], \"tags\": []}, \"workouts\": [{\"id\": 90,"
                + " \"name\": \"Day one\", \"list\": [{\"id\": 2, \"round\": 1, \"type\": \"T\", \"duration\": 30000, \"rest\": 0}]}]}")
                .getAsJsonObject();
        // Signing out and in again makes the sign-in fetch and store the plan. The active plan
        // then becomes the local auto id of custom plan 50, marked not regular, on day 1.
        onDisk(() -> { users().signOut(); return null; });
        signIn("di");
        SharedPrefManager prefs = Injection.provideSharedPrefManager(app);
        onDisk(() -> null);
        assertEquals(onDisk(() -> db().planDao().getCustomPlanAutoId(50)), (Long) prefs.getActivePlanId());
        assertFalse(prefs.isRegular());
        assertEquals(1, prefs.getCurrentDay());
    }

    @Test
    public void signingInTakesTheAccountsPlanAndLeavesItOnTheServer() throws Exception {
        signIn("ed");
        account("ed").plan = JsonParser.parseString("{\"planId\": 1, \"isRegular\": true, \"day\": 2}").getAsJsonObject();
        onDisk(() -> { users().signOut(); return null; });
        // the sign-in screen's sign-in: the account's plan is taken here, then the sync runs
        new AuthViewModel(app).auth("GOOGLE", "ed", "Ann", "Lee", "", "ann@example.com");
        // Two drains give the sign-in and the sync queued after it time to finish.
        onDisk(() -> null);
        onDisk(() -> null);
        SharedPrefManager prefs = Injection.provideSharedPrefManager(app);
        assertEquals((long) onDisk(() -> db().planDao().getPlanAutoId(1)), prefs.getActivePlanId());
        assertEquals(2, prefs.getCurrentDay());
        // The server's plan is unchanged, so taking it onto the device does not send it back
        // altered.
        assertEquals(1, account("ed").plan.get("planId").getAsLong());
        assertEquals(2, account("ed").plan.get("day").getAsInt());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPurchaseIsReportedOnce() throws Exception {
        signIn("ed");
        // BillingClient here offers one product at $2.99 and lets purchases succeed. The reset in
        // finally keeps that setup from reaching other tests even when a tap fails.
        BillingClient.setSkuDetails(new SkuDetails("{\"productId\":\"strength_pack\",\"type\":\"inapp\",\"price\":\"$2.99\"}"));
        BillingClient.letPurchasesSucceed(true);
        try {
            Session s = startMain();
            s.exec("tap Shop");
            s.exec("tap Strength pack");
            s.exec("tap $2.99");
        } finally {
            BillingClient.reset();
        }
        // The drain waits for the purchase report that the purchase flow queued.
        onDisk(() -> null);
        assertEquals(1, account("ed").purchases.size());
        assertEquals("strength_pack", account("ed").purchases.get(0).get("sku").getAsString());
        // neither a sync nor the same sku's next purchase update sends it again
        suspend(c -> users().sync(c));
        assertEquals(1, account("ed").purchases.size());
        // A purchase update for the same sku, built from JSON, must not be sent a second time.
        Purchase again = new Purchase("{\"productId\": \"strength_pack\"}");
        suspend(c -> users().setPurchase(again, c));
        assertEquals(1, account("ed").purchases.size());
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServerAndSignsOut() throws Exception {
        signIn("fa");
        addCustomWorkout();
        // deleteAccount removes the server account, so account() finds none. It also drops the
        // stored token and clears the custom workouts, as a sign-out does.
        suspend(c -> users().deleteAccount(c));
        assertNull(account("fa"));
        assertFalse(Hawk.contains(app.getString(R.string.hawk_token)));
        assertTrue(customWorkouts().isEmpty());
    }
}
