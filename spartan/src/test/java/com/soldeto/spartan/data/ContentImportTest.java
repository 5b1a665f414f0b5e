/*
 * Checks what the application's first start, done by DataTestBase before each test, stores from
 * the bundled content: the content version, the counts of exercises, workouts, packages and plan
 * days, and the free or premium kind each plan takes from its package. A second onCreate must not
 * import again, and setupKind must put back a kind that was changed in the database.
 */
package com.soldeto.spartan.data;

import com.orhanobut.hawk.Hawk;
import com.soldeto.spartan.Injection;
import com.soldeto.spartan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ContentImportTest extends DataTestBase {

    /**
     * getPlan needs the plan type along with the auto id looked up from the app id, and plan 3 is
     * the only one looked up as a nutrition plan.
     */
    private String kind(long planAppId) throws Exception {
        return onDisk(() -> db().planDao().getPlan(db().planDao().getPlanAutoId(planAppId), planAppId == 3 ? "nutrition" : "training").getKind());
    }

    @Test
    public void firstStartImportsTheBundledContentOnce() throws Exception {
        // Hawk keeps the version of the content that was imported, and 1 is the bundled version.
        assertEquals(1L, (long) Hawk.get(app.getString(R.string.hawk_contentVersion), 0L));
        assertEquals(6, (int) onDisk(() -> db().exerciseDao().getExercises().size()));
        assertEquals(3, (int) onDisk(() -> db().workoutDao().getWorkouts().size()));
        assertEquals(2, (int) onDisk(() -> db().packageDao().getAllPackages().size()));
        // day 2 of the first plan is the rest day, a placeholder workout
        List<Workout> days = onDisk(() -> db().planDao().getPlanWorkouts(db().planDao().getPlanAutoId(1)));
        assertEquals(5, days.size());
        // The placeholder is recognised by its app id of 0.
        assertEquals(0L, days.get(1).getAppId());
        assertEquals(5, (int) onDisk(() -> db().workoutDao().getExercises(days.get(0).getId()).size()));

        // a second start leaves the stored content alone
        onDisk(() -> { db().exerciseDao().delete(Collections.singletonList(new Exercise(1, null, "", ""))); return null; });
        // With exercise 1 deleted, a second import would bring the count back to 6, so a count of
        // 5 shows that the stored version stopped the import.
        app.onCreate();
        assertEquals(5, (int) onDisk(() -> db().exerciseDao().getExercises().size()));
    }

    @Test
    public void setupKindFollowsThePackages() throws Exception {
        assertEquals("free", kind(1));
        assertEquals("premium", kind(2));
        assertEquals("free", kind(3));
        // the free package's workouts are unlocked, the paid one's are not
        assertEquals(true, onDisk(() -> db().workoutDao().isPurchased(1)));
        assertEquals(false, onDisk(() -> db().workoutDao().isPurchased(3)));

        // The premium plan is set to free and written back through insert, which gives setupKind a
        // wrong kind to correct.
        onDisk(() -> { Plan plan = db().planDao().getPlan(db().planDao().getPlanAutoId(2), "training");
            plan.setKind("free"); db().planDao().insert(plan); return null; });
        Injection.providePackageLocalDataSource(app).setupKind();
        assertEquals("premium", kind(2));
    }
}
