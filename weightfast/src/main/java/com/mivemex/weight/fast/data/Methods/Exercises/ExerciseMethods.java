/*
 * Stores and reads exercises, each linked to tags through exercise_tag, which the injected
 * ExerciseTagMethods manages. The insert method first replaces an exercise's tag links, then
 * inserts or updates its row by uid. Reads turn cursor rows into ExerciseObject values and attach
 * each exercise's tags with one extra query per exercise. That tag query joins the tag table, so a
 * link to a uid with no tag row yields no TagObject.
 */
package com.mivemex.weight.fast.data.Methods.Exercises;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.data.DBHelper;
import com.mivemex.weight.fast.data.Helper.DatabaseMethods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ExerciseMethods extends DatabaseMethods {
    /**
     * insert uses it to rewrite links, and each read uses it to load an exercise's tags.
     */
    private ExerciseTagMethods exerciseTagMethods;

    public ExerciseMethods(DBHelper mDbHelper, ExerciseTagMethods exerciseTagMethods) {
        super(mDbHelper);
        this.exerciseTagMethods = exerciseTagMethods;
    }

    /**
     * Returns the new row id when the uid is new. When an existing row is updated, it returns the
     * number of rows changed instead, so the value is only an id in the first case.
     */
    public long insert(ExerciseObject exerciseObject, JSONArray tagArray) throws JSONException {
        long id;
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues cn = new ContentValues();
        cn.put("uid", exerciseObject.getUID());
        cn.put("name", exerciseObject.getName());
        cn.put("image_url", exerciseObject.getImageUrl());
        cn.put("gif_url", exerciseObject.getGifUrl());
        cn.put("level", exerciseObject.getLevel());
        cn.put("raw_name", exerciseObject.getRawName());
        // Links are rewritten on every call, even for an unchanged exercise. A JSONException
        // thrown here stops before the exercise row is written.
        exerciseTagMethods.insert(exerciseObject.getUID(), tagArray);
        if (!existsUID("exercise", "uid", exerciseObject.getUID())) {
            id = db.insert("exercise", null, cn);
        } else {
            id = db.update("exercise", cn, exerciseObject.getUID() + " = uid", null);
        }
        return id;
    }

    public ArrayList<ExerciseObject> getExercises() {
        return getExercises(new ArrayList<TagObject>(), 0);
    }

    /**
     * Builds an optional WHERE clause: an IN list of tag uids, joined by AND to a level test when
     * level is not 0. For tags 3 and 7 with level 2 the suffix is " WHERE tet.tag_uid IN(3,7) AND
     * te.level = 2". A null or empty list with level 0 adds nothing and returns every exercise. An
     * exercise matches when it has any one of the listed tags.
     */
    public ArrayList<ExerciseObject> getExercises(ArrayList<TagObject> arrayList, int level) {
        String filter = "";
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        if (arrayList != null && arrayList.size() > 0) {
            filter += " WHERE tet.tag_uid IN(";
            for (int y = 0; y < arrayList.size(); y++) {
                filter += arrayList.get(y).getuId();
                if (y < arrayList.size() - 1) {
                    filter += ",";
                }
            }
            filter += ")";
        }
        if (level != 0) {
            if (arrayList != null && arrayList.size() > 0) {
                filter += " AND ";
            } else {
                filter += " WHERE ";
            }
            filter += "te.level = " + level;
        }
        ArrayList<ExerciseObject> exerciseArray = new ArrayList<>();
        // The LEFT JOIN keeps exercises that have no tag links when no tag filter is set. DISTINCT
        // folds the one joined row per link back to one row per exercise, so an exercise carrying
        // both tag 3 and tag 7 is listed once.
        String query = "" +
                "SELECT " +
                "DISTINCT te.* " +
                "FROM " +
                "exercise as te " +
                "LEFT JOIN exercise_tag as tet ON tet.exercise_uid=te.uid" +
                filter;
        Cursor cursor = db.rawQuery(query, null);
        if (arrayList != null && arrayList.size() > 0) {
            Log.e("sss", filter + "  " + arrayList.size());

        }
        if (cursor.moveToFirst()) {
            do {
                // Each exercise row triggers its own tag query through exerciseTagMethods.
                ExerciseObject exerciseObject = new ExerciseObject.Builder(
                        cursor.getInt(cursor.getColumnIndex("uid")),
                        cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("image_url")),
                        cursor.getString(cursor.getColumnIndex("gif_url")),
                        cursor.getInt(cursor.getColumnIndex("level")),
                        cursor.getString(cursor.getColumnIndex("raw_name"))
                ).setTagsArray(exerciseTagMethods.getTags(
                        cursor.getInt(cursor.getColumnIndex("uid")))
                ).build();
                exerciseArray.add(exerciseObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return exerciseArray;
    }

    /**
     * Returns null when no exercise has this uid.
     */
    public ExerciseObject getExercise(int id) {
        ExerciseObject exerciseObject = null;
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM exercise WHERE uid = " + id, null);
        if (cursor.moveToFirst()) {
            exerciseObject = new ExerciseObject.Builder(
                    cursor.getInt(cursor.getColumnIndex("uid")),
                    cursor.getString(cursor.getColumnIndex("name")),
                    cursor.getString(cursor.getColumnIndex("image_url")),
                    cursor.getString(cursor.getColumnIndex("gif_url")),
                    cursor.getInt(cursor.getColumnIndex("level")),
                    cursor.getString(cursor.getColumnIndex("raw_name"))
            ).setTagsArray(exerciseTagMethods.getTags(
                    cursor.getInt(cursor.getColumnIndex("uid")))
            ).build();
        }
        cursor.close();
        return exerciseObject;
    }

    /**
     * Returns 0 when no exercise has this raw_name; with several matches, the uid of the first row
     * returned is used.
     */
    public int getUid(String raw_name) {
        int id = 0;
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT uid FROM exercise WHERE raw_name = ?", new String[]{String.valueOf(raw_name)});
        if (cursor.moveToFirst()) {
            id = cursor.getInt(cursor.getColumnIndex("uid"));
        }
        cursor.close();
        return id;
    }

}
