/*
 * Reads every row of the custom workouts table through CustomWorkoutDbHelper and rebuilds each row
 * as a list of rounds of ExerciseObject, which is then inserted through the WorkoutMethods taken
 * from DatabaseController. getCustomWorkouts walks the cursor and, for each round number up to the
 * row's round count, parses that round's rest value and passes the round's name list and reps list
 * to getRoundExercises. getRoundExercises resolves each name to a UID through the same
 * DatabaseController, so mDb serves both the lookups and the inserts. The source database is
 * opened at the start of getCustomWorkouts and closed at its end.
 */
package com.mivemex.weight.fast.data.oldDB;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.data.DatabaseController;
import com.mivemex.weight.fast.data.Methods.Workouts.WorkoutMethods;

import java.util.ArrayList;

/**
 * Copies custom workouts from the workout_custom table into the database behind
 * DatabaseController.
 */
public class CustomWorkoutMethods {

    /**
     * Helper for the source table, built once in the constructor; each getCustomWorkouts call
     * opens its database and closes it again before returning.
     */
    private CustomWorkoutDbHelper mDbHelper;
    /**
     * Target of both the exercise UID lookups and the workout inserts; this class never closes it,
     * so the caller keeps ownership.
     */
    private DatabaseController mDb;

    /**
     * Only stores the helper and controller; no database is opened until getCustomWorkouts runs.
     */
    public CustomWorkoutMethods(Context context, DatabaseController db) {
        mDbHelper = new CustomWorkoutDbHelper(context);
        mDb = db;
    }

    /**
     * Each row becomes one workout, inserted through WorkoutMethods.insert with its non-empty
     * rounds in order 1 to 12. Nothing is returned and nothing is removed from the source table.
     */
    public void getCustomWorkouts() {
        // Marks the start of a copy in the error log, alongside the per-round markers below.
        Log.e("-------- CustomWorkouts", " --------");

        // The source is only read here, so a readable handle is enough; it is closed together with
        // the cursor after the loop.
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String query = "SELECT * FROM " + CustomWorkoutDbHelper.TABLE_WORKOUTS_CUSTOM;
        // No selection arguments are bound; every column of every row is fetched, and the round
        // columns are then looked up by name.
        Cursor cursor = db.rawQuery(query, null);
        // On an empty table moveToFirst returns false, the loop body never runs, nothing is
        // inserted, and the cursor and database are still closed.
        if (cursor.moveToFirst()) {
            do {


                // A fresh list per row keeps the rounds of one row out of the next row's workout.
                // The type line below gives 1 for "reps" in any letter case and 0 for any other
                // text, such as "time".
                ArrayList<ArrayList<ExerciseObject>> rounds = new ArrayList<>();
                // A null time column throws here, before any round of that row is read.
                int type = cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_TIME)).equalsIgnoreCase("reps") ? 1 : 0;
                // Only rounds 1 through workout_rounds are read. Values of 0 or less read no
                // round, and values above 12 read the same as 12.
                int workoutRounds = cursor.getInt(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_ROUNDS));

                // These markers are logged for all twelve rounds of each row, even when the round
                // itself is skipped.
                Log.e("Round", "1");
                // With workout_rounds = 3, the blocks for rounds 1, 2 and 3 run and the blocks for
                // 4 through 12 are skipped.
                if (workoutRounds >= 1) {
                    // Used when rest_N is empty: 15 * 1000 = 15000 ms.
                    long rest = 15 * 1000;
                    // Read as text so that an empty value can fall back to the 15000 default
                    // instead of being parsed.
                    String temp = cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REST_1));
                    // A value that is not a decimal long makes Long.parseLong throw. That ends the
                    // whole loop, and rows not yet read are never inserted.
                    if (temp.length() > 0) {
                        // The parsed number replaces the default without scaling, so "30000" gives
                        // a rest of 30000.
                        rest = Long.parseLong(temp);
                    }

                    // The round's name column and its matching reps column go in together, and the
                    // rest value becomes the rest of the round's last exercise.
                    ArrayList<ExerciseObject> round = getRoundExercises(cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_ROUND_1)),
                            cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REPS_1_main)),
                            type, rest);
                    // A round with no resolved exercises is dropped, so later rounds move up one
                    // place in the list.
                    if (round.size() > 0) {
                        // Rounds are appended in round-number order, so their list position
                        // follows the round numbers except where an empty round was dropped.
                        rounds.add(round);
                    }

                }

                Log.e("Round", "2");
                // Same steps as round 1, using the _2 rest, round and reps columns; every later
                // block repeats this pattern with its own numbered columns.
                if (workoutRounds >= 2) {
                    long rest = 15 * 1000;
                    String temp = cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REST_2));
                    if (temp.length() > 0) {
                        rest = Long.parseLong(temp);
                    }

                    ArrayList<ExerciseObject> round = getRoundExercises(cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_ROUND_2)),
                            cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REPS_2_main)),
                            type, rest);
                    if (round.size() > 0) {
                        rounds.add(round);
                    }
                }

                Log.e("Round", "3");
                // Round 3 uses the row's type and a rest value of its own, so rest can differ from
                // round to round while the type stays the same for the whole row.
                if (workoutRounds >= 3) {
                    long rest = 15 * 1000;
                    String temp = cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REST_3));
                    if (temp.length() > 0) {
                        rest = Long.parseLong(temp);
                    }

                    ArrayList<ExerciseObject> round = getRoundExercises(cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_ROUND_3)),
                            cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REPS_3_main)),
                            type, rest);
                    if (round.size() > 0) {
                        rounds.add(round);
                    }
                }

                Log.e("Round", "4");
                if (workoutRounds >= 4) {
                    long rest = 15 * 1000;
                    String temp = cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REST_4));
                    if (temp.length() > 0) {
                        rest = Long.parseLong(temp);
                    }

                    ArrayList<ExerciseObject> round = getRoundExercises(cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_ROUND_4)),
                            cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REPS_4_main)),
                            type, rest);
                    if (round.size() > 0) {
                        rounds.add(round);
                    }

                }

                Log.e("Round", "5");
                if (workoutRounds >= 5) {
                    long rest = 15 * 1000;
                    String temp = cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REST_5));
                    if (temp.length() > 0) {
                        rest = Long.parseLong(temp);
                    }

                    ArrayList<ExerciseObject> round = getRoundExercises(cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_ROUND_5)),
                            cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REPS_5_main)),
                            type, rest);
                    if (round.size() > 0) {
                        rounds.add(round);
                    }

                }

                Log.e("Round", "6");
                // Each block checks workoutRounds on its own rather than stopping early, so a
                // dropped round does not stop later rounds from being read.
                if (workoutRounds >= 6) {
                    long rest = 15 * 1000;
                    String temp = cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REST_6));
                    if (temp.length() > 0) {
                        rest = Long.parseLong(temp);
                    }

                    ArrayList<ExerciseObject> round = getRoundExercises(cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_ROUND_6)),
                            cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REPS_6_main)),
                            type, rest);
                    if (round.size() > 0) {
                        rounds.add(round);
                    }

                }

                Log.e("Round", "7");
                if (workoutRounds >= 7) {
                    long rest = 15 * 1000;
                    String temp = cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REST_7));
                    if (temp.length() > 0) {
                        rest = Long.parseLong(temp);
                    }

                    ArrayList<ExerciseObject> round = getRoundExercises(cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_ROUND_7)),
                            cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REPS_7_main)),
                            type, rest);
                    if (round.size() > 0) {
                        rounds.add(round);
                    }

                }

                Log.e("Round", "8");
                if (workoutRounds >= 8) {
                    long rest = 15 * 1000;
                    String temp = cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REST_8));
                    if (temp.length() > 0) {
                        rest = Long.parseLong(temp);
                    }

                    ArrayList<ExerciseObject> round = getRoundExercises(cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_ROUND_8)),
                            cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REPS_8_main)),
                            type, rest);
                    if (round.size() > 0) {
                        rounds.add(round);
                    }

                }

                Log.e("Round", "9");
                if (workoutRounds >= 9) {
                    long rest = 15 * 1000;
                    String temp = cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REST_9));
                    if (temp.length() > 0) {
                        rest = Long.parseLong(temp);
                    }

                    ArrayList<ExerciseObject> round = getRoundExercises(cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_ROUND_9)),
                            cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REPS_9_main)),
                            type, rest);
                    if (round.size() > 0) {
                        rounds.add(round);
                    }
                }

                Log.e("Round", "10");
                // Rounds 10 and above use the same default rest of 15000 when their rest column is
                // empty.
                if (workoutRounds >= 10) {
                    long rest = 15 * 1000;
                    String temp = cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REST_10));
                    if (temp.length() > 0) {
                        rest = Long.parseLong(temp);
                    }

                    ArrayList<ExerciseObject> round = getRoundExercises(cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_ROUND_10)),
                            cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REPS_10_main)),
                            type, rest);
                    if (round.size() > 0) {
                        rounds.add(round);
                    }

                }

                Log.e("Round", "11");
                if (workoutRounds >= 11) {
                    long rest = 15 * 1000;
                    String temp = cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REST_11));
                    if (temp.length() > 0) {
                        rest = Long.parseLong(temp);
                    }

                    ArrayList<ExerciseObject> round = getRoundExercises(cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_ROUND_11)),
                            cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REPS_11_main)),
                            type, rest);
                    if (round.size() > 0) {
                        rounds.add(round);
                    }
                }

                Log.e("Round", "12");
                // This is the last block; no column past 12 is read, which is why round counts
                // above 12 act as 12.
                if (workoutRounds >= 12) {
                    long rest = 15 * 1000;
                    String temp = cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REST_12));
                    if (temp.length() > 0) {
                        rest = Long.parseLong(temp);
                    }

                    ArrayList<ExerciseObject> round = getRoundExercises(cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_ROUND_12)),
                            cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_REPS_12_main)),
                            type, rest);
                    if (round.size() > 0) {
                        rounds.add(round);
                    }
                }

                // Rows with no usable round produce no workout at all.
                if (rounds.size() > 0) {
                    // Fetched once for each row that has at least one round. The insert below
                    // always passes 0 as its first argument, together with the name column and the
                    // collected rounds.
                    WorkoutMethods workoutMethods = mDb.getWorkoutMethods();
                    // The row's name column is passed through as the workout name.
                    workoutMethods.insert(0,
                            cursor.getString(cursor.getColumnIndex(CustomWorkoutDbHelper.WORKOUT_NAME)),
                            rounds);
                }
            }
            while (cursor.moveToNext());
        }

        // The cursor reads from db, so it is closed first.
        cursor.close();
        db.close();

    }

    /**
     * Builds one round from matching name and reps lists, keeping the order of the names.
     */
    private ArrayList<ExerciseObject> getRoundExercises(String exerciseList, String repsList, int type, long beginRest) {
        // Logs the raw name list before splitting, which shows the exact spacing that the split
        // will see.
        Log.e("getRoundExercises", exerciseList);
        // Splitting on one space means a double space yields an empty name, which is then looked
        // up like any other name.
        String[] extractedList = exerciseList.split(" ");
        // Reps are split the same way and paired with names by position: names "A B" with reps "10
        // 20" give A 10 and B 20.
        String[] extractedRepsList = repsList.split(" ");

        ArrayList<ExerciseObject> result = new ArrayList<ExerciseObject>();
        // The loop runs over the names only, so extra entries in the reps list are ignored.
        for (int i = 0; i < extractedList.length; i++) {
            // Each name is resolved to a UID by a separate lookup through getExerciseMethods.
            int UID = mDb.getExerciseMethods().getUid(extractedList[i]);

            // A UID of 0 is treated as unresolved, and that exercise is left out of the round.
            if (UID != 0) {
                // A new object is built only for a name that resolves, so unresolved names leave
                // no entry in the round.
                ExerciseObject exerciseObject = new ExerciseObject();
                exerciseObject.setUID(UID);
                // Every exercise in the round gets the same type, which comes from the row's time
                // column.
                exerciseObject.setType(type);
                // The reps value is stored as the duration for both types. The reps list must have
                // at least as many entries as the names list, or indexing past its end throws.
                exerciseObject.setDuration(Long.parseLong(extractedRepsList[i]));
                // The last name's exercise carries beginRest; if that name does not resolve, the
                // last resolved one gets it below.
                if (i < extractedList.length - 1) {
                    // Every exercise except the one for the last name gets a fixed rest of 15000,
                    // whatever beginRest is.
                    exerciseObject.setRest(15000L);
                } else {
                    exerciseObject.setRest(beginRest);
                }

                result.add(exerciseObject);
            }
        }
        // Names "A B C" with C unresolved leave B last with a rest of 15000 from the loop, and
        // this line changes it to beginRest. When the last name does resolve, this sets the same
        // value again.
        if (result.size() > 0) result.get(result.size() - 1).setRest(beginRest);

        // The list can be empty when no name resolves; the caller then drops the round.
        return result;
    }
}
