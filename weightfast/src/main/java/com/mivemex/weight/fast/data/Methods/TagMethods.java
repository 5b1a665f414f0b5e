/*
 * Writes tags into the tag table by uid and reads the tags linked to a row of any owner through a
 * link table the caller names.
 */
package com.mivemex.weight.fast.data.Methods;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.data.DBHelper;
import com.mivemex.weight.fast.data.Helper.DatabaseMethods;

import java.util.ArrayList;

public class TagMethods extends DatabaseMethods {
    public TagMethods(DBHelper mDbHelper) {
        super(mDbHelper);
    }

    /**
     * Inserts the tag when its uid is new and otherwise overwrites the stored name. Returns the
     * new row id or, on update, the number of rows changed.
     */
    public long insert(TagObject tagObject) {
        long id;
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues cn = new ContentValues();
        cn.put("uid", tagObject.getuId());
        cn.put("name", tagObject.getName());
        if (!existsUID("tag", "uid", tagObject.getuId())) {
            id = db.insert("tag", null, cn);
        } else {
            id = db.update("tag", cn, tagObject.getuId() + "=uid", null);
        }
        return id;
    }


    /**
     * tagTable is the link table, idTag is its column holding the tag uid, and idTable is its
     * column holding the owner id; all three go straight into the SQL text. For example,
     * ("exercise_tag", "tag_uid", "exercise_uid", 5) builds the same join as
     * ExerciseTagMethods.getTags(5).
     */
    public ArrayList<TagObject> getTags(String tagTable, String idTag, String idTable, int id) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        StringBuilder query = new StringBuilder()
                .append("SELECT ")
                .append("* FROM ")
                .append("tag AS")
                .append(" tt INNER JOIN ")
                .append(tagTable)
                .append(" AS tpt")
                .append(" ON tt.uid = ")
                .append("tpt.")
                .append(idTag)
                .append(" WHERE ")
                .append("tpt.")
                .append(idTable)
                .append(" = ")
                .append(id);
        Cursor cursor = db.rawQuery(query.toString(), null);
        ArrayList<TagObject> arrayList = new ArrayList<>();
        // The result is an empty list when nothing is linked.
        if (cursor.moveToFirst()) {
            do {
                TagObject tagObject = new TagObject(cursor.getInt(cursor.getColumnIndex("uid")), cursor.getString(cursor.getColumnIndex("name")));
                arrayList.add(tagObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }
}
