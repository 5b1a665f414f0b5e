/*
 * Checks that unlocking one SKU through PackageMethods spreads the purchased flag over its
 * package, its plans and their workouts. It reads all three tables in one query before and after
 * the call.
 */
package com.mivemex.weight.fast.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PackageMethodsTest {

    /** Unlocking a SKU marks its package, that package's plans and its training plans' workouts bought, and nothing else. */
    @Test
    public void unlockCascadesToPlansAndWorkouts() throws Exception {
        Field instance = DatabaseController.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        DatabaseController db = DatabaseController.getInstance(RuntimeEnvironment.getApplication());
        SQLiteDatabase sql = db.getDbHelper().getReadableDatabase();
        // The first two columns are comma lists of purchased uids and the third counts purchased
        // workouts among 3 and 4. Before unlock the row reads 1|1,3|0, and afterwards
        // 1,2|1,2,3,4|2.
        String bought = "SELECT (SELECT group_concat(uid) FROM package WHERE is_purchased = 1),"
                + " (SELECT group_concat(uid) FROM plan WHERE is_purchased = 1),"
                + " (SELECT count(*) FROM workout WHERE is_purchased = 1 AND uid IN (3, 4))";
        assertEquals("1|1,3|0", row(sql, bought));

        db.getPackageMethods().unlock("strength_pack");
        assertEquals("1,2|1,2,3,4|2", row(sql, bought));
    }

    /**
     * A SELECT made only of aggregates always yields exactly one row, so moveToFirst needs no
     * check. A null column is turned into the text null by the concatenation.
     */
    private static String row(SQLiteDatabase sql, String query) {
        Cursor c = sql.rawQuery(query, null);
        c.moveToFirst();
        String row = c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2);
        c.close();
        return row;
    }
}
