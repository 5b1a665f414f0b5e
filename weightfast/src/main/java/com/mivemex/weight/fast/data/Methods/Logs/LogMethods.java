/*
 * Reads and writes workout log entries in the "log" table through the DBHelper held by
 * DatabaseMethods. insert stores a new entry with its workout uid, duration and date, and returns
 * the row id that SQLiteDatabase.insert gives (-1 on failure). getLogs joins each entry to its
 * workout to get the workout name, and addNote later fills in the note of one entry found by its
 * _id.
 */
package com.mivemex.weight.fast.data.Methods.Logs;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mivemex.weight.fast.Objects.User.LogObject;
import com.mivemex.weight.fast.data.DBHelper;
import com.mivemex.weight.fast.data.Helper.DatabaseMethods;

import java.util.ArrayList;

public class LogMethods extends DatabaseMethods {

    public LogMethods(DBHelper dbHelper) {
        super(dbHelper);
    }

    /**
     * The note column is not set here; addNote is the only method shown that writes it.
     */
    public long insert(LogObject log) {
        final SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("workout_uid", log.getWorkoutUid());
        cv.put("duration", log.getDuration());
        cv.put("date", log.getDate());
        return db.insert("log", null, cv);
    }

    public ArrayList<LogObject> getLogs() {
        final SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // The INNER JOIN drops any log whose workout_uid matches no workout _id, and ordering by
        // _id descending puts the most recently inserted rows first.
        String sql = "SELECT tl.duration, tl.date, tw.name, tl.note FROM log AS tl INNER JOIN workout AS tw ON tl.workout_uid = tw._id ORDER BY tl._id DESC";
        ArrayList<LogObject> array = new ArrayList<>();
        Cursor c = db.rawQuery(sql, null);
        // moveToFirst is false on an empty result, so an empty list is returned rather than null.
        if (c.moveToFirst()) {
            do {
                LogObject log = new LogObject(
                        c.getString(c.getColumnIndex("name")),
                        c.getLong(c.getColumnIndex("duration")),
                        c.getString(c.getColumnIndex("date")),
                        c.getString(c.getColumnIndex("note"))
                );
                array.add(log);
            } while (c.moveToNext());
        }
        c.close();
        return array;
    }

    public void addNote(int id, String note) {
        final SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("note", note);
        // The id is matched against _id; an id with no row updates nothing, and the returned row
        // count is not used.
        db.update("log", cv, "_id=" + id, null);
    }

}
