/*
 * Saves and loads workout rows and drives the two link helpers. Each write of a workout row is
 * followed by replacing its links under the row's _id: tags and exercises for content, exercises
 * only for the user's own. Every read builds a WorkoutObject whose tags and equipment are fetched
 * through WorkoutTagMethods. Content imports find an existing row by uid, while user workouts,
 * which all share uid 0, are addressed by _id. getWorkout attaches no exercises; those are read
 * through WorkoutExerciseMethods.getExercises.
 */
package com.mivemex.weight.fast.data.Methods.Workouts;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.Objects.ContentObjects.Workout.WorkoutObject;
import com.mivemex.weight.fast.data.DBHelper;
import com.mivemex.weight.fast.data.Helper.DatabaseMethods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads and writes workout rows. The app passes a workout around by its _id; content links
 * (training plans, unlocks) use its uid. Content workouts have workouts = 0; the user's own have
 * workouts = 1 and uid 0. The one content row with uid 0 is the rest day that plans link to.
 */
public class WorkoutMethods extends DatabaseMethods {
    /**
     * Replaces tags after a content insert and reads tags and equipment for every WorkoutObject
     * built here.
     */
    private WorkoutTagMethods mWorkoutTagMethods;
    /**
     * Used by both insert paths to replace exercises; no read here goes through it.
     */
    private WorkoutExerciseMethods mWorkoutExerciseMethods;

    public WorkoutMethods(DBHelper dbHelper, WorkoutTagMethods workoutTagMethods,
                          WorkoutExerciseMethods workoutExerciseMethods) {
        super(dbHelper);
        mWorkoutTagMethods = workoutTagMethods;
        mWorkoutExerciseMethods = workoutExerciseMethods;
    }

    /**
     * Inserts or updates a content workout, keyed on uid. is_purchased is written only on first
     * insert, so re-importing keeps an unlock the user already has. Its tags and exercises are then
     * replaced.
     */
    public void insert(WorkoutObject workout, JSONArray tags, JSONArray exercises) throws JSONException {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("uid", workout.getuId());
        values.put("name", workout.getName());
        values.put("description", workout.getDescription());
        values.put("duration", workout.getDuration());
        values.put("workouts", 0);
        // Stays -1 when no content row with this uid exists, which selects the insert branch.
        long id = -1;
        // The workouts = 0 filter keeps user workouts, which also have uid 0, from being mistaken
        // for the rest-day row.
        Cursor cursor = db.rawQuery("SELECT _id FROM workout WHERE uid = ? AND workouts = 0",
                new String[]{String.valueOf(workout.getuId())});
        if (cursor.moveToFirst()) {
            id = cursor.getLong(cursor.getColumnIndex("_id"));
        }
        cursor.close();
        if (id == -1) {
            values.put("is_purchased", workout.isPurchased() ? 1 : 0);
            id = db.insert("workout", null, values);
        } else {
            // The update leaves is_purchased out of values, so the existing unlock state is kept.
            db.update("workout", values, "_id = ?", new String[]{String.valueOf(id)});
        }
        // The casts assume the _id fits in an int; the link tables store this _id, not the content
        // uid.
        mWorkoutTagMethods.insert((int) id, tags);
        mWorkoutExerciseMethods.insert((int) id, exercises);
    }

    /**
     * Saves the user's own workout: a new one when workoutId is 0, else renames workout workoutId.
     * Its exercises are replaced by the rounds; the duration is the sum of the rests and timed
     * exercises. Returns the workout's _id.
     */
    public long insert(int workoutId, String name, ArrayList<ArrayList<ExerciseObject>> rounds) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // For example, a timed entry of 30000 ms with rest 10000 adds 40000, while a type 1 entry
        // with rest 10000 adds only 10000, because its duration is a rep count.
        long duration = 0;
        for (ArrayList<ExerciseObject> round : rounds) {
            for (ExerciseObject exercise : round) {
                duration += exercise.getRest() + (exercise.getType() == 0 ? exercise.getDuration() : 0);
            }
        }
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("duration", duration);
        long id = workoutId;
        // New user workouts get uid 0, workouts = 1 and is_purchased = 1, so getWorkouts lists
        // them right away.
        if (workoutId == 0) {
            values.put("uid", 0);
            values.put("description", "");
            values.put("workouts", 1);
            values.put("is_purchased", 1);
            id = db.insert("workout", null, values);
        } else {
            // Only name and duration change on an update; uid, description and the flags keep
            // their stored values.
            db.update("workout", values, "_id = ?", new String[]{String.valueOf(workoutId)});
        }
        // The exercises are replaced under the new or existing _id.
        mWorkoutExerciseMethods.insert((int) id, rounds);
        return id;
    }

    /**
     * Lists the workouts the user has: purchased content workouts and the user's own, without the
     * rest-day row.
     */
    public ArrayList<WorkoutObject> getWorkouts() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // Only the content rest-day row fails this filter: user workouts also have uid 0 but pass
        // through workouts = 1.
        Cursor cursor = db.rawQuery("SELECT * FROM workout WHERE is_purchased = 1 AND (uid != 0 OR workouts = 1)", null);
        ArrayList<WorkoutObject> workouts = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                workouts.add(getWorkout(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return workouts;
    }

    /**
     * Returns null when no workout has this _id.
     */
    public WorkoutObject getWorkout(int id) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM workout WHERE _id = ?", new String[]{String.valueOf(id)});
        WorkoutObject workout = null;
        if (cursor.moveToFirst()) {
            workout = getWorkout(cursor);
        }
        cursor.close();
        return workout;
    }

    /**
     * Reads the row the cursor is already on and runs two more queries for tags and equipment, so
     * a list of n workouts costs 2n extra queries.
     */
    private WorkoutObject getWorkout(Cursor cursor) {
        int id = cursor.getInt(cursor.getColumnIndex("_id"));
        return new WorkoutObject.Builder(
                id,
                cursor.getInt(cursor.getColumnIndex("uid")),
                cursor.getString(cursor.getColumnIndex("name")),
                cursor.getString(cursor.getColumnIndex("description")),
                cursor.getLong(cursor.getColumnIndex("duration")),
                cursor.getInt(cursor.getColumnIndex("workouts")) == 1,
                cursor.getInt(cursor.getColumnIndex("is_purchased")) == 1
        ).setTagsArray(mWorkoutTagMethods.getTags(id, false))
                .setEquipmentArray(mWorkoutTagMethods.getTags(id, true))
                .build();
    }

    /**
     * Removes the workout with its exercises and tag links. Its log rows stay but no longer join a
     * workout, so they drop out of the log list.
     */
    public void deleteWorkout(int id) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String[] args = new String[]{String.valueOf(id)};
        // The link rows go first, all matched by the same _id as the workout row.
        db.delete("workout_exercise", "workout_uid = ?", args);
        db.delete("workout_tag", "workout_uid = ?", args);
        db.delete("workout", "_id = ?", args);
    }

    /**
     * Marks the content workout with this uid as purchased.
     */
    public void unlock(int uid) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("is_purchased", 1);
        // An unknown uid updates no row, and workouts = 0 keeps user workouts untouched.
        db.update("workout", values, "uid = ? AND workouts = 0", new String[]{String.valueOf(uid)});
    }
}
