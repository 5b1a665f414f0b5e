/*
 * Inserts each workout, with its tag array and its exercise array, through the database's workout
 * methods.
 */
package com.mivemex.weight.fast.data.remote.Content.HandleResponseHelper;

import com.mivemex.weight.fast.Objects.ContentObjects.Workout.WorkoutObject;
import com.mivemex.weight.fast.data.DatabaseController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkoutHandle {

    public static void workouts(DatabaseController db, JSONArray workouts){
       for(int i = 0; i < workouts.length(); i++){
           try {
               JSONObject workout = workouts.getJSONObject(i);
               // Both arrays are required. A workout missing either is skipped with a stack trace,
               // while later workouts still load.
               JSONArray tags = workout.getJSONArray("tags");
               JSONArray exercises = workout.getJSONArray("exercises");
               db.getWorkoutMethods().insert(new WorkoutObject(workout), tags, exercises);

           } catch (JSONException e) {
               e.printStackTrace();
           }
       }
    }
}
