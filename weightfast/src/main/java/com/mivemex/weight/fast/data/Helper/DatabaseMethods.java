/*
 * Base class for the per-table helpers. It holds the shared DBHelper and gives every subclass
 * generic operations that take the table name as a parameter. Each call gets its own readable or
 * writable database from the helper, and every cursor is closed before the method returns.
 */
package com.mivemex.weight.fast.data.Helper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mivemex.weight.fast.data.DBHelper;

public abstract class DatabaseMethods implements DatabaseMethodsInterface {
    protected DBHelper mDbHelper;

    public DatabaseMethods(DBHelper mDbHelper) {
        this.mDbHelper = mDbHelper;
    }

    @Override
    public void deleteAll(String table) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.delete(table, null, null);
    }

    @Override
    public int getCount(String table) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + table, null);
        int count = 0;
        // An empty result leaves moveToFirst false and count at 0; otherwise getCount gives the
        // number of rows the query selected.
        if (cursor.moveToFirst()) {
            count = cursor.getCount();
        }
        cursor.close();
        return count;
    }

    @Override
    public boolean existsUID(String table, String idColumn, int id) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // The id is written straight into the SQL text, so this only matches an integer column.
        Cursor cursor = db.rawQuery("SELECT " + idColumn + " FROM " + table + " WHERE " + idColumn + " = " + id, null);
        boolean value;
        // Any matching row makes this true, and several matches give the same answer.
        if (cursor.moveToFirst()) {
            value = true;
        } else {
            value = false;
        }
        cursor.close();
        return value;
    }

}
