/*
 * Keeps the links between exercises and tags in exercise_tag and reads tags back by joining the
 * tag table. insert replaces the whole link set for one exercise. One getTags overload returns the
 * tags of a single exercise; the other returns every tag used by any exercise.
 */
package com.mivemex.weight.fast.data.Methods.Exercises;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.Objects.UiObjects.FilterTagObject;
import com.mivemex.weight.fast.data.DBHelper;
import com.mivemex.weight.fast.data.Helper.DatabaseMethods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ExerciseTagMethods extends DatabaseMethods {
    public ExerciseTagMethods(DBHelper mDbHelper) {
        super(mDbHelper);
    }

    /**
     * Deletes all existing links for exUid, then adds one row per array element, so the array
     * becomes the complete tag set. An empty array leaves the exercise with no links. A
     * JSONException partway through leaves only the links added before it.
     */
    public void insert(int exUid, JSONArray tags) throws JSONException {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.delete("exercise_tag", exUid + "=exercise_uid", null);
        for (int i = 0; i < tags.length(); i++) {
            ContentValues cn = new ContentValues();
            cn.put("tag_uid", tags.getInt(i));
            cn.put("exercise_uid", exUid);
            db.insert("exercise_tag", null, cn);
        }
    }

    /**
     * The inner join drops links whose tag uid has no row in tag. The method returns an empty list
     * when the exercise has no links.
     */
    public ArrayList<TagObject> getTags(int exercise_id) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("" +
                "SELECT " +
                "* FROM tag AS tt" +
                " INNER JOIN exercise_tag AS tpt" +
                " ON tt.uid = tpt.tag_uid" +
                " WHERE tpt.exercise_uid = " + exercise_id, null);
        ArrayList<TagObject> arrayList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                TagObject tagObject = new TagObject(cursor.getInt(cursor.getColumnIndex("uid")), cursor.getString(cursor.getColumnIndex("name")));
                arrayList.add(tagObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

    /**
     * DISTINCT lists each tag once even when several exercises link to it; tags with no links are
     * left out.
     */
    public ArrayList<FilterTagObject> getTags() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("" +
                "SELECT DISTINCT " +
                "tt.* FROM tag AS tt" +
                " INNER JOIN exercise_tag AS tpt" +
                " ON tt.uid = tpt.tag_uid", null);
        ArrayList<FilterTagObject> arrayList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                FilterTagObject tagObject = new FilterTagObject(cursor.getInt(cursor.getColumnIndex("uid")), cursor.getString(cursor.getColumnIndex("name")), 1);
                arrayList.add(tagObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

}
