/*
 * Opens a SQLite database file through Android's SQLiteOpenHelper and publishes the table and
 * column names for custom workouts. The constants describe one table whose rows hold a name, a
 * time, a round count and twelve numbered slots, each with a round, a rest and a main reps column.
 * Callers use these names when building their own queries. The helper runs no SQL in its create or
 * upgrade callbacks.
 */
package com.mivemex.weight.fast.data.oldDB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CustomWorkoutDbHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "WORKOUT.DB";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file on open; a stored value
     * below 2 makes it call onUpgrade before handing out the database.
     */
    private static final int DB_VERSION = 2;

    public static final String WORKOUT_TIME = "time";
    /**
     * Slots run from 1 to 12 across the round, rest and reps columns, so slot 3 of a workout is
     * round_3, rest_3 and reps_3_main.
     */
    public static final String WORKOUT_ROUND_1 = "round_1";
    public static final String WORKOUT_ROUND_2 = "round_2";
    public static final String WORKOUT_ROUND_3 = "round_3";
    public static final String WORKOUT_ROUND_4 = "round_4";
    public static final String WORKOUT_ROUND_5 = "round_5";
    public static final String WORKOUT_ROUND_6 = "round_6";
    public static final String WORKOUT_ROUND_7 = "round_7";
    public static final String WORKOUT_ROUND_8 = "round_8";
    public static final String WORKOUT_ROUND_9 = "round_9";
    public static final String WORKOUT_ROUND_10 = "round_10";
    public static final String WORKOUT_ROUND_11 = "round_11";
    public static final String WORKOUT_ROUND_12 = "round_12";
    public static final String WORKOUT_ROUNDS = "workout_rounds";
    public static final String TABLE_WORKOUTS_CUSTOM = "workout_custom";
    public static final String WORKOUT_REST_1 = "rest_1";
    public static final String WORKOUT_REST_2 = "rest_2";
    public static final String WORKOUT_REST_3 = "rest_3";
    public static final String WORKOUT_REST_4 = "rest_4";
    public static final String WORKOUT_REST_5 = "rest_5";
    public static final String WORKOUT_REST_6 = "rest_6";
    public static final String WORKOUT_REST_7 = "rest_7";
    public static final String WORKOUT_REST_8 = "rest_8";
    public static final String WORKOUT_REST_9 = "rest_9";
    public static final String WORKOUT_REST_10 = "rest_10";
    public static final String WORKOUT_REST_11 = "rest_11";
    public static final String WORKOUT_REST_12 = "rest_12";
    public static final String WORKOUT_NAME = "name";
    public static final String WORKOUT_REPS_1_main = "reps_1_main";
    public static final String WORKOUT_REPS_2_main = "reps_2_main";
    public static final String WORKOUT_REPS_3_main = "reps_3_main";
    public static final String WORKOUT_REPS_4_main = "reps_4_main";
    public static final String WORKOUT_REPS_5_main = "reps_5_main";
    public static final String WORKOUT_REPS_6_main = "reps_6_main";
    public static final String WORKOUT_REPS_7_main = "reps_7_main";
    public static final String WORKOUT_REPS_8_main = "reps_8_main";
    public static final String WORKOUT_REPS_9_main = "reps_9_main";
    public static final String WORKOUT_REPS_10_main = "reps_10_main";
    public static final String WORKOUT_REPS_11_main = "reps_11_main";
    public static final String WORKOUT_REPS_12_main = "reps_12_main";

    /**
     * No file is touched here; SQLiteOpenHelper opens or creates the file lazily on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public CustomWorkoutDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Called only when no file named DB_NAME exists yet; this body issues no SQL.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Called when the stored version is lower than DB_VERSION; this body leaves the existing
     * schema and rows untouched, and the helper then records version 2.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
