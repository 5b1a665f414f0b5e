/*
 * Stores each workout's exercise list as rows of workout_exercise and rebuilds it as nested round
 * lists joined with each exercise's own details. Both public insert methods first delete all of
 * the workout's rows and then add one row per entry through the private insert, so a save replaces
 * the list rather than merging into it. getExercises reads rows ordered by round and then _id, so
 * order within a round survives the round trip. WorkoutMethods calls these inserts once it knows
 * the workout's _id.
 */
package com.mivemex.weight.fast.data.Methods.Workouts;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.data.DBHelper;
import com.mivemex.weight.fast.data.Helper.DatabaseMethods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the exercises of each workout (workout_exercise, whose workout_uid holds the workout's
 * _id) and reads them back as rounds. Type 0 is timed (duration in ms), type 1 counts reps; rest is
 * the ms of "get ready" before the exercise; behaviour 1 is warm-up, 2 stretching.
 */
public class WorkoutExerciseMethods extends DatabaseMethods {
    public WorkoutExerciseMethods(DBHelper mDbHelper) {
        super(mDbHelper);
    }

    /**
     * Replaces the workout's exercises with the content's entries, each an object such as
     * {"exercise_uid": 2, "round": 0, "type": 1, "duration": 15, "rest": 10000, "behaviour": 0}.
     */
    public void insert(int workoutId, JSONArray exercises) throws JSONException {
        // A missing key throws JSONException out of the loop after the delete and any earlier
        // inserts have already run.
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.delete("workout_exercise", "workout_uid = ?", new String[]{String.valueOf(workoutId)});
        for (int i = 0; i < exercises.length(); i++) {
            JSONObject exercise = exercises.getJSONObject(i);
            insert(db, workoutId, exercise.getInt("round"), exercise.getInt("exercise_uid"), exercise.getInt("type"),
                    exercise.getLong("duration"), exercise.getLong("rest"), exercise.getInt("behaviour"));
        }
    }

    /**
     * Replaces the workout's exercises with the given rounds; the list index is the round. Empty
     * rounds, such as the editor's trailing one, give no rows.
     */
    public void insert(int workoutId, ArrayList<ArrayList<ExerciseObject>> rounds) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.delete("workout_exercise", "workout_uid = ?", new String[]{String.valueOf(workoutId)});
        // round is the list index: rounds [[A,B],[],[C]] store A and B as round 0 and C as round
        // 2, and getExercises later returns [[A,B],[C]] with the gap closed.
        for (int round = 0; round < rounds.size(); round++) {
            for (ExerciseObject exercise : rounds.get(round)) {
                insert(db, workoutId, round, exercise.getUID(), exercise.getType(), exercise.getDuration(),
                        exercise.getRest(), exercise.getBehavior());
            }
        }
    }

    /**
     * Writes one row without looking up the exercise, so an unknown exerciseUid is stored and only
     * dropped later by getExercises' inner join.
     */
    private void insert(SQLiteDatabase db, int workoutId, int round, int exerciseUid, int type, long duration,
                        long rest, int behaviour) {
        ContentValues cn = new ContentValues();
        cn.put("workout_uid", workoutId);
        cn.put("exercise_uid", exerciseUid);
        cn.put("type", type);
        cn.put("round", round);
        cn.put("rest", rest);
        cn.put("behaviour", behaviour);
        cn.put("duration", duration);
        db.insert("workout_exercise", null, cn);
    }

    /**
     * Returns one list per round, in round order, each holding its exercises in insert order with
     * their details. Entries whose exercise uid matches no exercise are left out, so every round
     * returned has at least one exercise. A workout without exercises gives an empty list.
     */
    public ArrayList<ArrayList<ExerciseObject>> getExercises(int workoutId) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // Ordering by round then _id keeps each round's rows adjacent, which the grouping loop
        // below relies on.
        Cursor cursor = db.rawQuery("" +
                "SELECT " +
                "te.uid, te.name, te.image_url, te.gif_url, te.level, te.raw_name," +
                " twe.type, twe.duration, twe.rest, twe.behaviour, twe.round" +
                " FROM workout_exercise AS twe" +
                " INNER JOIN exercise AS te ON te.uid = twe.exercise_uid" +
                " WHERE twe.workout_uid = ?" +
                " ORDER BY twe.round, twe._id", new String[]{String.valueOf(workoutId)});
        ArrayList<ArrayList<ExerciseObject>> rounds = new ArrayList<>();
        // Staying null until the first row makes that row open a list even when its round equals
        // the starting roundNumber of 0.
        ArrayList<ExerciseObject> round = null;
        int roundNumber = 0;
        if (cursor.moveToFirst()) {
            do {
                // A new list starts whenever the round number changes, so round numbers need not
                // be consecutive.
                if (round == null || cursor.getInt(cursor.getColumnIndex("round")) != roundNumber) {
                    roundNumber = cursor.getInt(cursor.getColumnIndex("round"));
                    round = new ArrayList<>();
                    rounds.add(round);
                }
                // The Builder takes the exercise's own columns, and setDetails adds this workout
                // entry's type, duration, rest and behaviour.
                round.add(new ExerciseObject.Builder(
                        cursor.getInt(cursor.getColumnIndex("uid")),
                        cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("image_url")),
                        cursor.getString(cursor.getColumnIndex("gif_url")),
                        cursor.getInt(cursor.getColumnIndex("level")),
                        cursor.getString(cursor.getColumnIndex("raw_name"))
                ).setDetails(
                        cursor.getInt(cursor.getColumnIndex("type")),
                        cursor.getLong(cursor.getColumnIndex("duration")),
                        cursor.getLong(cursor.getColumnIndex("rest")),
                        cursor.getInt(cursor.getColumnIndex("behaviour"))
                ).build());
            } while (cursor.moveToNext());
        }
        cursor.close();
        return rounds;
    }
}
