/*
 * Implements LogDao by hand over the shared Rows helper. A write builds a ContentValues of the
 * logs columns and inserts it. Each read runs one SQL string and maps every cursor row through a
 * Rows mapper or a single-column lambda. Nothing here switches threads, so callers such as
 * AsyncLogLocalDataSource must already be on the disk executor.
 */
package com.soldeto.spartan.data.source.local.logs;

import android.content.ContentValues;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.soldeto.spartan.data.Log;
import com.soldeto.spartan.data.LogDetails;
import com.soldeto.spartan.data.source.local.Rows;

import java.util.List;

/** Room's generated side of LogDao (see AppDatabase_Impl). */
public final class LogDao_Impl implements LogDao {
    private final RoomDatabase __db;

    public LogDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public void add(Log log) {
        // The row is built by column name, so these keys must match the logs table exactly.
        ContentValues v = new ContentValues();
        v.put("id", log.getId());
        v.put("workoutId", log.getWorkoutId());
        v.put("appLogId", log.getAppLogId());
        v.put("duration", log.getDuration());
        v.put("date", log.getDate());
        v.put("note", log.getNote());
        Rows.insert(__db, "logs", v);
    }

    @Override
    public List<LogDetails> getLogs() {
        return Rows.list(__db, "SELECT * FROM logs", Rows::logDetails);
    }

    @Override
    public List<LogDetails> getSyncableLogs() {
        // Only logs whose appLogId is still null are returned.
        return Rows.list(__db, "SELECT * FROM logs WHERE logs.appLogId IS NULL", Rows::logDetails);
    }

    @Override
    public List<Integer> getCount() {
        // Returns every row's id rather than a number; callers take the list size as the count, so
        // three stored logs give a list of three ids.
        return Rows.list(__db, "SELECT logs.id FROM logs", c -> c.getInt(0));
    }

    @Override
    public List<Log> getDateLogs(long fromDay, long toDay) {
        // Both bounds are strict, so a log dated exactly fromDay or toDay is left out.
        return Rows.list(__db, "SELECT * FROM logs WHERE logs.date > ? AND logs.date < ?", Rows::log, fromDay, toDay);
    }

    @Override
    public void deleteAll() {
        Rows.exec(__db, "DELETE FROM logs");
    }
}
