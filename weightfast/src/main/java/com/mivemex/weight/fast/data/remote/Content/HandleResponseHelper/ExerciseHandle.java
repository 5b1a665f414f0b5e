/*
 * Inserts each exercise from the payload, together with its tag array, through the database's
 * exercise methods.
 */
package com.mivemex.weight.fast.data.remote.Content.HandleResponseHelper;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.data.DatabaseController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExerciseHandle {

    public static void exercises(DatabaseController db,  JSONArray exercises){
        for (int i = 0; i < exercises.length(); i++){
            try {
                JSONObject exercise = exercises.getJSONObject(i);

                ExerciseObject exerciseObject = new ExerciseObject(exercise);
                // An exercise without a tags array, or one that fails to parse, is skipped with a
                // stack trace and the loop moves on.
                JSONArray tags = exercise.getJSONArray("tags");
                db.getExerciseMethods().insert(exerciseObject, tags);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
