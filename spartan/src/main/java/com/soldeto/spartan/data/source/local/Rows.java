/*
 * Holds the shared machinery behind the hand-kept DAO implementations. A query string and its
 * arguments go through expand, which turns each Collection argument into one placeholder per
 * element. bind then attaches the flattened values by position. list, first, exec and insert run
 * against the RoomDatabase, with writes wrapped in a transaction and cursors and statements
 * released in finally blocks. The column readers and entity mappers turn cursor rows into model
 * objects, and the values methods turn models back into ContentValues for insert.
 */
package com.soldeto.spartan.data.source.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soldeto.spartan.data.Exercise;
import com.soldeto.spartan.data.ExerciseDetails;
import com.soldeto.spartan.data.Log;
import com.soldeto.spartan.data.LogDetails;
import com.soldeto.spartan.data.PackageItem;
import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.data.PlanWorkout;
import com.soldeto.spartan.data.Tag;
import com.soldeto.spartan.data.TagManager;
import com.soldeto.spartan.data.Workout;
import com.soldeto.spartan.data.WorkoutExercise;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * What Room generates inside each *Dao_Impl, shared by the hand-kept ones: running a query with
 * its arguments (a Collection argument fills an IN (?) list), and reading or writing an entity's
 * columns. A column missing from a result reads as 0, false or null, as in Room.
 */
public final class Rows {

    /**
     * Called once per row with the cursor already positioned. It should read only the current row,
     * because list advances the cursor itself and any extra move would skip rows.
     */
    public interface Mapper<T> {
        T map(Cursor c);
    }

    private Rows() {
    }

    /**
     * Walks the SQL one character at a time, keeping a running index into args for each '?'. A
     * non-collection argument is copied to flat and its '?' is kept. A Collection's '?' is
     * replaced by one '?' per element. For example, 'label IN (?) AND id = ?' with args [[2, 3],
     * 7] becomes 'label IN (?,?) AND id = ?' with flat [2, 3, 7].
     */
    private static String expand(String sql, Object[] args, List<Object> flat) {
        StringBuilder out = new StringBuilder();
        int arg = 0;
        for (char ch : sql.toCharArray()) {
            if (ch == '?' && args[arg] instanceof Collection) {
                Collection<?> items = (Collection<?>) args[arg++];
                String sep = "";
                for (Object item : items) {
                    out.append(sep).append('?');
                    sep = ",";
                    flat.add(item);
                }
                // Skips the append below, because the original '?' has already been replaced by
                // the expanded list. An empty collection leaves nothing between the parentheses.
                continue;
            } else if (ch == '?') {
                flat.add(args[arg++]);
            }
            out.append(ch);
        }
        return out.toString();
    }

    /**
     * Bind positions start at 1, so flat element i goes to position i + 1. Booleans become 1 or 0,
     * which getBoolean reads back as true or false. Doubles bind as REAL, and any other Number
     * binds as its long value.
     */
    private static void bind(SupportSQLiteProgram s, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            Object a = args.get(i);
            if (a == null) s.bindNull(i + 1);
            else if (a instanceof String) s.bindString(i + 1, (String) a);
            else if (a instanceof Boolean) s.bindLong(i + 1, (Boolean) a ? 1 : 0);
            else if (a instanceof Double) s.bindDouble(i + 1, (Double) a);
            else s.bindLong(i + 1, ((Number) a).longValue());
        }
    }

    public static <T> List<T> list(RoomDatabase db, String sql, Mapper<T> mapper, Object... args) {
        List<Object> flat = new ArrayList<>();
        String expanded = expand(sql, args, flat);
        // The RoomSQLiteQuery is taken from Room's shared pool and sized to the flattened argument
        // count, so it must be released once the cursor is done with it.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(expanded, flat.size());
        bind(_statement, flat);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Rows are mapped in cursor order, so the result keeps the query's ORDER BY if it has
            // one. An empty result gives an empty list, never null.
            final List<T> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) _result.add(mapper.map(_cursor));
            return _result;
        } finally {
            // Closing and releasing in finally means a mapper that throws still frees the cursor
            // and returns the statement to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /** The first row, or null when there is none. */
    public static <T> T first(RoomDatabase db, String sql, Mapper<T> mapper, Object... args) {
        // Reads and maps every matching row, then keeps only the first. A query without LIMIT
        // still returns just one object.
        List<T> rows = list(db, sql, mapper, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Returns the number of rows changed by an UPDATE or DELETE. The statement runs inside a
     * transaction that is marked successful only if executeUpdateDelete returns normally.
     */
    public static int exec(RoomDatabase db, String sql, Object... args) {
        List<Object> flat = new ArrayList<>();
        String expanded = expand(sql, args, flat);
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = db.compileStatement(expanded);
        bind(_stmt, flat);
        db.beginTransaction();
        try {
            int rows = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return rows;
        } finally {
            db.endTransaction();
        }
    }

    /** Insert with OnConflictStrategy.REPLACE; returns the row id. */
    public static long insert(RoomDatabase db, String table, ContentValues values) {
        // REPLACE deletes any row whose primary key or other unique value matches before writing
        // the new one. Columns that the values map leaves out therefore fall back to NULL or their
        // declared default, even when a row with that id already existed.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            long id = db.getOpenHelper().getWritableDatabase().insert(table, SQLiteDatabase.CONFLICT_REPLACE, values);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    // region columns

    public static long getLong(Cursor c, String column) {
        // getColumnIndex gives -1 when the result has no such column, so a missing column and a
        // SQL NULL both read as 0.
        int i = c.getColumnIndex(column);
        return i < 0 || c.isNull(i) ? 0 : c.getLong(i);
    }

    public static Long getLongOrNull(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 || c.isNull(i) ? null : c.getLong(i);
    }

    public static Integer getIntOrNull(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 || c.isNull(i) ? null : c.getInt(i);
    }

    public static boolean getBoolean(Cursor c, String column) {
        // Any non-zero value counts as true, matching the 1 or 0 that bind and ContentValues write
        // for booleans.
        return getLong(c, column) != 0;
    }

    public static String getString(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 || c.isNull(i) ? null : c.getString(i);
    }

    /** For a Kotlin non-null String. */
    public static String getText(Cursor c, String column) {
        String s = getString(c, column);
        return s == null ? "" : s;
    }

    // endregion

    // region entities

    public static Exercise exercise(Cursor c) {
        // rawName and videoUrl go through getText, so a NULL becomes an empty string, while name
        // stays nullable. label is read as a long and narrowed to int.
        Exercise exercise = new Exercise(getLong(c, "id"), getString(c, "name"), getText(c, "rawName"), getText(c, "videoUrl"));
        exercise.setLabel((int) getLong(c, "label"));
        return exercise;
    }

    public static ContentValues values(Exercise e) {
        ContentValues v = new ContentValues();
        v.put("id", e.getId());
        v.put("name", e.getName());
        v.put("rawName", e.getRawName());
        v.put("videoUrl", e.getVideoUrl());
        v.put("label", e.getLabel());
        return v;
    }

    public static Tag tag(Cursor c) {
        Tag tag = new Tag(getLong(c, "id"), getText(c, "name"));
        tag.setIsHardness(getBoolean(c, "isIsHardness"));
        return tag;
    }

    public static ContentValues values(Tag t) {
        ContentValues v = new ContentValues();
        // Only id, name and isIsHardness are put. The tags table's type and entity columns are not
        // written by these values.
        v.put("id", t.getId());
        v.put("name", t.getName());
        v.put("isIsHardness", t.isIsHardness());
        return v;
    }

    public static TagManager tagManager(Cursor c) {
        return new TagManager(getIntOrNull(c, "id"), getText(c, "type"), getLong(c, "entity"), getLong(c, "tagId"));
    }

    public static ContentValues values(TagManager t) {
        ContentValues v = new ContentValues();
        // When the id is null, NULL is inserted into the AUTOINCREMENT key and SQLite assigns the
        // next id. Workout values follow the same rule.
        v.put("id", t.getId());
        v.put("type", t.getType());
        v.put("entity", t.getEntityId());
        v.put("tagId", t.getTagId());
        return v;
    }

    public static Workout workout(Cursor c) {
        return new Workout(getIntOrNull(c, "id"), getLong(c, "appId"), getText(c, "name"),
                getText(c, "description"), getLong(c, "duration"), getBoolean(c, "custom"),
                getBoolean(c, "purchased"), getString(c, "kind"));
    }

    public static ContentValues values(Workout w) {
        ContentValues v = new ContentValues();
        v.put("id", w.getId());
        v.put("appId", w.getAppId());
        v.put("name", w.getName());
        v.put("description", w.getDescription());
        v.put("duration", w.getDuration());
        v.put("custom", w.getCustom());
        v.put("purchased", w.getPurchased());
        v.put("kind", w.getKind());
        return v;
    }

    public static ExerciseDetails exerciseDetails(Cursor c) {
        // round is read as a nullable long and narrowed to Integer, staying null when the column
        // is NULL or absent.
        Long round = getLongOrNull(c, "round");
        return new ExerciseDetails(round == null ? null : round.intValue(), getString(c, "type"),
                getLongOrNull(c, "duration"), getLongOrNull(c, "rest"), getString(c, "behavior"));
    }

    /** A row of exercises JOIN exercise_details, whose "id" is the details row's: the exercise's is "exercise". */
    public static WorkoutExercise workoutExercise(Cursor c) {
        Exercise exercise = exercise(c);
        // Must run after exercise(c), because that call set the id from the details row's own id
        // column.
        exercise.setId(getLong(c, "exercise"));
        return new WorkoutExercise(exercise, exerciseDetails(c));
    }

    public static Plan plan(Cursor c) {
        return new Plan(getLong(c, "id"), getLong(c, "appId"), getText(c, "rawName"), getText(c, "type"),
                getText(c, "name"), getText(c, "description"), getText(c, "imageUrl"),
                getBoolean(c, "purchased"), getString(c, "kind"));
    }

    /** An autoId of 0 is not set yet: the row gets a new id. */
    public static ContentValues values(Plan p) {
        ContentValues v = new ContentValues();
        // plans.unlocked and plans.package are not among these values, so an insert through them
        // leaves both at the column default 0.
        if (p.getAutoId() != 0) v.put("id", p.getAutoId());
        v.put("appId", p.getAppId());
        v.put("rawName", p.getRawName());
        v.put("type", p.getType());
        v.put("name", p.getName());
        v.put("description", p.getDescription());
        v.put("imageUrl", p.getImageUrl());
        v.put("purchased", p.isPurchased());
        v.put("kind", p.getKind());
        return v;
    }

    public static PlanWorkout planWorkout(Cursor c) {
        // Reads only id, plan and workout, so the day column is not mapped onto the object.
        return new PlanWorkout(getIntOrNull(c, "id"), getLong(c, "plan"), getLong(c, "workout"));
    }

    public static PackageItem packageItem(Cursor c) {
        return new PackageItem(getLong(c, "id"), getText(c, "rawName"), getText(c, "name"),
                getText(c, "description"), getText(c, "imageUrl"), getText(c, "sku"), getBoolean(c, "purchased"));
    }

    public static Log log(Cursor c) {
        // workoutId is narrowed to int, and appLogId stays null when its column is NULL.
        return new Log(getIntOrNull(c, "id"), (int) getLong(c, "workoutId"), getLongOrNull(c, "appLogId"),
                getLong(c, "duration"), getLong(c, "date"), getText(c, "note"));
    }

    /** appId, name and isCustom read 0, null and false where the query leaves them out. */
    public static LogDetails logDetails(Cursor c) {
        return new LogDetails(log(c), getLong(c, "appId"), getString(c, "name"), getBoolean(c, "isCustom"));
    }

    // endregion
}
