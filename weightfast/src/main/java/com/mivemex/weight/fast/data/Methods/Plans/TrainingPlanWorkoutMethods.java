/*
 * Links training plans to workouts through the training_plan_workout table and reads the linked
 * workouts back. insert replaces the plan's links with the workout uids from a JSON array.
 * getWorkouts and getCount run the same join against the workout table, and both skip rows whose
 * workouts column is 1, so the list size matches the count that PlanMethods uses for progress.
 * unlock walks that list and unlocks only the workouts not yet purchased.
 */
package com.mivemex.weight.fast.data.Methods.Plans;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mivemex.weight.fast.Objects.ContentObjects.Workout.WorkoutObject;
import com.mivemex.weight.fast.data.DBHelper;
import com.mivemex.weight.fast.data.Helper.DatabaseMethods;
import com.mivemex.weight.fast.data.Methods.Workouts.WorkoutMethods;
import com.mivemex.weight.fast.data.Methods.Workouts.WorkoutTagMethods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class TrainingPlanWorkoutMethods extends DatabaseMethods{
    private WorkoutTagMethods workoutTagMethods;
    private WorkoutMethods mWorkoutMethods;

    public TrainingPlanWorkoutMethods(DBHelper DbHelper, WorkoutTagMethods wTM, WorkoutMethods wM) {
        super(DbHelper);
        this.workoutTagMethods = wTM;
        this.mWorkoutMethods = wM;
    }

    public void insert(int plan, JSONArray workouts) throws JSONException {
        SQLiteDatabase db = this.mDbHelper.getWritableDatabase();

        // Old links are removed first, so the array becomes the plan's complete workout list.
        db.delete("training_plan_workout", "plan_uid = "+plan, null);

        for(int i = 0; i < workouts.length(); i++) {
            ContentValues values = new ContentValues();

            values.put("plan_uid", plan);
            values.put("workout_uid", workouts.getInt(i));

            db.insert("training_plan_workout", null, values);
        }
    }

    public ArrayList<WorkoutObject> getWorkouts(int planUid){
        SQLiteDatabase db = this.mDbHelper.getReadableDatabase();

        // The join matches on the workout's uid, but the tag lookups below use its _id.
        Cursor cursor = db.rawQuery("SELECT tw.* FROM training_plan_workout AS ttpw INNER JOIN workout AS tw ON ttpw.workout_uid = tw.uid" +
                " WHERE ttpw.plan_uid = " + planUid + " AND workouts != 1", null);

        ArrayList<WorkoutObject> workoutArray = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                // The same _id is looked up twice: with false for tags and with true for
                // equipment.
                WorkoutObject workoutObject = new WorkoutObject.Builder(
                        cursor.getInt(cursor.getColumnIndex("_id")),
                        cursor.getInt(cursor.getColumnIndex("uid")),
                        cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("description")),
                        cursor.getLong(cursor.getColumnIndex("duration")),
                        cursor.getInt(cursor.getColumnIndex("is_purchased")) == 1,
                        cursor.getInt(cursor.getColumnIndex("workouts")) == 1
                ).setTagsArray(this.workoutTagMethods.getTags(cursor.getInt(cursor.getColumnIndex("_id")), false))
                .setEquipmentArray(this.workoutTagMethods.getTags(cursor.getInt(cursor.getColumnIndex("_id")), true))
                .build();
                workoutArray.add(workoutObject);
            } while(cursor.moveToNext());
        }

        cursor.close();

        return workoutArray;
    }

    /**
     * Counts rows instead of building objects; PlanMethods.getActivePlan divides the active day by
     * this value.
     */
    public int getCount(int planUid){
        SQLiteDatabase db = this.mDbHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT tw._id FROM training_plan_workout AS ttpw INNER JOIN workout AS tw ON ttpw.workout_uid = tw.uid" +
                " WHERE ttpw.plan_uid = " + planUid + " AND workouts != 1", null);

        // Because the join is inner, links whose workout uid has no workout row are not counted.
        int count = cursor.getCount();

        cursor.close();

        return count;
    }

    /**
     * Goes through getWorkouts, so workouts whose workouts column is 1 are never unlocked by this
     * method.
     */
    public void unlock(int uid) {
        ArrayList<WorkoutObject> workoutArray = getWorkouts(uid);

        for (WorkoutObject workout : workoutArray) {
            // Skipping purchased workouts means only locked ones reach WorkoutMethods.unlock.
            if(workout.isPurchased())
                continue;

            this.mWorkoutMethods.unlock(workout.getuId());
        }
    }
}
