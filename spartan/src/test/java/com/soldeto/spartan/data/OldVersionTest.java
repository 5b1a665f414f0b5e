/*
 * Covers the carry-over from the database of an older app version. When no such database exists,
 * startCheck calls its callback straight away. When one does, the copy is queued on the disk
 * thread and the callback runs after it. The test builds the old tables by hand, then checks that
 * one log is carried over and linked to the new workout, and that a second check adds nothing.
 */
package com.soldeto.spartan.data;

import android.database.sqlite.SQLiteDatabase;

import com.soldeto.spartan.util.old_db.OldVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OldVersionTest extends DataTestBase {

    private final AtomicInteger calls = new AtomicInteger();

    @Test
    public void withoutAnOldDatabaseCallsBackAtOnce() {
        OldVersion.startCheck(app, calls::incrementAndGet);
        assertEquals(1, calls.get());
    }

    @Test
    public void oldLogsAreCarriedOverOnce() throws Exception {
        app.getDatabasePath(OldVersion.OLD_DB).getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(OldVersion.OLD_DB), null);
        old.execSQL("CREATE TABLE workout (_id INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER NOT NULL, workouts BIT NOT NULL)");
        old.execSQL("CREATE TABLE log (_id INTEGER PRIMARY KEY AUTOINCREMENT, workout_uid INTEGER NOT NULL, duration INTEGER NOT NULL, note TEXT, date DATETIME NOT NULL)");
        // Old workout 7 has uid 2 and a workouts value of 0, while workout 8 has uid 0 and a value
        // of 1. Only the log on workout 7 is expected to come across, matched to the workout that
        // getWorkoutId(2, false) finds.
        old.execSQL("INSERT INTO workout VALUES (7, 2, 0), (8, 0, 1)");
        old.execSQL("INSERT INTO log (workout_uid, duration, note, date) VALUES (7, 60000, 'good', '2019-05-04 18:30:00'), (8, 1000, NULL, '2019-05-05 08:00:00')");
        old.close();

        OldVersion.startCheck(app, calls::incrementAndGet);
        // A count of zero right after startCheck shows that the callback waits for the queued
        // copy.
        assertEquals(0, calls.get());
        onDisk(() -> null);
        assertEquals(1, calls.get());
        java.util.List<Log> logs = onDisk(() -> db().logDao().getDateLogs(0, Long.MAX_VALUE));
        assertEquals(1, logs.size());
        assertEquals((int) onDisk(() -> db().workoutDao().getWorkoutId(2, false)), logs.get(0).getWorkoutId());
        assertEquals("good", logs.get(0).getNote());

        OldVersion.startCheck(app, calls::incrementAndGet);
        // The second check calls back at once and the log count stays at 1, so the old logs are
        // not copied twice.
        assertEquals(2, calls.get());
        assertEquals(1, (int) onDisk(() -> db().logDao().getCount().size()));
    }
}
