/*
 * Maintains rows linking a workout's _id to tag uids and reads them back as TagObject lists.
 * insert replaces every link at once, so a workout's tags and equipment have to arrive together in
 * one array. getTags filters on the is_equipment flag, and WorkoutMethods calls it once for each
 * value when it builds a workout.
 */
package com.mivemex.weight.fast.data.Methods.Workouts;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.data.DBHelper;
import com.mivemex.weight.fast.data.Helper.DatabaseMethods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the workout_tag link rows. A workout's tags and its equipment share the table, told apart
 * by is_equipment; workout_uid holds the workout's _id.
 */
public class WorkoutTagMethods extends DatabaseMethods {
    public WorkoutTagMethods(DBHelper mDbHelper) {
        super(mDbHelper);
    }

    /**
     * Replaces every link of the workout. Each element is an object such as
     * {"tag_uid": 11, "is_equipment": true}, so one array carries both tags and equipment.
     */
    public void insert(int workoutId, JSONArray tags) throws JSONException {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // The delete drops both kinds of links, so an array holding only tags also removes the
        // workout's equipment.
        db.delete("workout_tag", "workout_uid = ?", new String[]{String.valueOf(workoutId)});
        for (int i = 0; i < tags.length(); i++) {
            JSONObject tag = tags.getJSONObject(i);
            ContentValues cn = new ContentValues();
            cn.put("tag_uid", tag.getInt("tag_uid"));
            cn.put("workout_uid", workoutId);
            // Stored as 1 or 0, matching the "1" or "0" that getTags binds for its filter.
            cn.put("is_equipment", tag.getBoolean("is_equipment") ? 1 : 0);
            db.insert("workout_tag", null, cn);
        }
    }

    /**
     * Returns the workout's equipment when isEquipment is true, its other tags otherwise, or an
     * empty list.
     */
    public ArrayList<TagObject> getTags(int workoutId, boolean isEquipment) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // The inner join leaves out links whose tag_uid matches no tag row.
        Cursor cursor = db.rawQuery("" +
                "SELECT " +
                "tt.* FROM tag AS tt" +
                " INNER JOIN workout_tag AS twt" +
                " ON tt.uid = twt.tag_uid" +
                " WHERE twt.workout_uid = ? AND twt.is_equipment = ?",
                new String[]{String.valueOf(workoutId), isEquipment ? "1" : "0"});
        ArrayList<TagObject> arrayList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                // Only the tag's uid and name are read into each TagObject.
                arrayList.add(new TagObject(cursor.getInt(cursor.getColumnIndex("uid")), cursor.getString(cursor.getColumnIndex("name"))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }
}
