/*
 * Checks how the app's SQLite database comes into being. A first open through DatabaseController
 * fills the content tables and records content version 50 in shared preferences. A second open of
 * that file keeps its rows at DBHelper.DB_VERSION, and a file already at version 1 is upgraded in
 * place rather than swapped for the bundled one. setUp clears DatabaseController's static INSTANCE
 * by reflection before each test, so every getInstance call builds a new controller over the
 * current test application.
 */
package com.mivemex.weight.fast.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.Methods.TagMethods;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The process-wide instance would outlive this test's app data.
        Field instance = DatabaseController.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Reads the stored content version. 0 is the default when the preference was never written,
     * which the upgrade test relies on to show that no bundled content was imported.
     */
    private int contentVersion() {
        return context.getSharedPreferences(context.getString(R.string.preferenceVersion), Context.MODE_PRIVATE)
                .getInt(context.getString(R.string.preferenceVersion_versionNumber), 0);
    }

    @Test
    public void firstOpenCopiesTheBundledContent() {
        DatabaseController db = DatabaseController.getInstance(context);
        for (String table : new String[]{"exercise", "workout", "plan", "tag"}) {
            assertTrue(table, db.getExerciseMethods().getCount(table) > 0);
        }
        assertEquals(50, contentVersion());
    }

    /** A bundled file at another user_version makes the next start re-create existing tables. */
    @Test
    public void copiedDatabaseReopensAtTheCurrentVersion() throws Exception {
        // The first helper is closed at once, so the reopen below meets the file that the first
        // open left on disk.
        new DBHelper(context).close();
        DBHelper reopened = new DBHelper(context);
        assertEquals(DBHelper.DB_VERSION, reopened.getWritableDatabase().getVersion());
        TagMethods methods = new TagMethods(reopened);
        assertTrue(methods.getCount("exercise") > 0);
        assertEquals(0, methods.getCount("reminder"));
        assertEquals(0, methods.getCount("log"));
        reopened.close();
    }

    @Test
    public void existingVersionOneDatabaseIsUpgradedNotReplaced() throws Exception {
        // Builds a version 1 file by hand, holding only the tag table and one row with uid 77,
        // before any helper touches it.
        SQLiteDatabase old = context.openOrCreateDatabase(DBHelper.DB_NAME, Context.MODE_PRIVATE, null);
        old.execSQL(DBHelper.TAG_CREATE);
        old.execSQL("INSERT INTO tag(uid, name) VALUES (77, 'Kept')");
        old.setVersion(1);
        old.close();

        DBHelper helper = new DBHelper(context);
        assertEquals(2, helper.getWritableDatabase().getVersion());
        TagMethods methods = new TagMethods(helper);
        // A single tag row means the hand-made row survived the upgrade instead of the file being
        // replaced.
        assertEquals(1, methods.getCount("tag"));
        assertEquals(0, methods.getCount("reminder"));
        assertEquals(0, contentVersion());
        helper.close();
    }
}
