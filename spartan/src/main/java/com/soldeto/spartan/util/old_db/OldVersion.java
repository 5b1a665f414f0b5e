/*
 * startCheck goes straight to the callback when there is no old database file or the copied flag
 * in Hawk is set. Otherwise it reads the old rows on the disk thread and adds each through
 * LogRepository. It then sets the flag and posts the callback to the main thread. So the callback
 * runs synchronously on the fast path and later on the main thread otherwise.
 */
package com.soldeto.spartan.util.old_db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orhanobut.hawk.Hawk;
import com.soldeto.spartan.Injection;
import com.soldeto.spartan.data.Log;
import com.soldeto.spartan.data.source.LogRepository;
import com.soldeto.spartan.data.source.local.workouts.WorkoutDao;
import com.soldeto.spartan.util.AppExecutors;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The previous version kept its data in the SQLite database "lose_weight_pro" (tables log and
 * workout, dates as "yyyy-MM-dd HH:mm:ss"). Its logs of content workouts are carried into the new
 * database once, matched by the workout's uid; then the callback runs on the main thread.
 */
public class OldVersion {

    public static final String OLD_DB = "lose_weight_pro";

    private static final String CARRIED = "oldVersionCarried";

    public static void startCheck(Context context, Runnable callback) {
        File oldDb = context.getDatabasePath(OLD_DB);
        if (!oldDb.exists() || Hawk.get(CARRIED, false)) {
            callback.run();
            return;
        }
        AppExecutors executors = Injection.provideAppExecutors();
        executors.diskIO().execute(() -> {
            LogRepository logRepository = Injection.provideLogRepository(context);
            WorkoutDao workoutDao = Injection.provideDatabase(context).workoutDao();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            SQLiteDatabase db = SQLiteDatabase.openDatabase(oldDb.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            // Columns by position: 0 is the workout uid, 1 the duration, 2 the date and 3 the
            // note. Only rows whose workout has workouts = 0 are read.
            try (Cursor c = db.rawQuery("SELECT workout.uid, log.duration, log.date, log.note FROM log "
                    + "JOIN workout ON log.workout_uid = workout._id WHERE workout.workouts = 0", null)) {
                while (c.moveToNext()) {
                    // A uid with no workout in the new database skips the log.
                    Integer workoutId = workoutDao.getWorkoutId(c.getLong(0), false);
                    if (workoutId == null) continue;
                    try {
                        // Parsed in the device's time zone into epoch milliseconds; Locale.US
                        // keeps the parse from depending on the user's locale.
                        long date = format.parse(c.getString(2)).getTime();
                        logRepository.addOldLog(new Log(null, workoutId, null, c.getLong(1), date,
                                c.isNull(3) ? "" : c.getString(3)));
                    } catch (ParseException e) {
                        // a log without a readable date is left behind
                    }
                }
            } finally {
                db.close();
            }
            // Set only after the whole copy, so a run cut short copies from the start next time.
            Hawk.put(CARRIED, true);
            executors.mainThread().execute(callback);
        });
    }
}
