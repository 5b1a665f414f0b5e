/*
 * Applies a content payload from the server to the local database, but only when the payload's
 * version is newer than the stored one. It returns the version the caller should keep. Each
 * section that is present goes to its handler in a fixed order: tags, exercises, workouts, plans,
 * then packages. Absent sections are skipped.
 */
package com.mivemex.weight.fast.data.remote.Content;

import com.mivemex.weight.fast.data.DatabaseController;
import com.mivemex.weight.fast.data.remote.Content.HandleResponseHelper.ExerciseHandle;
import com.mivemex.weight.fast.data.remote.Content.HandleResponseHelper.PackageHandle;
import com.mivemex.weight.fast.data.remote.Content.HandleResponseHelper.PlanHandle;
import com.mivemex.weight.fast.data.remote.Content.HandleResponseHelper.TagHandle;
import com.mivemex.weight.fast.data.remote.Content.HandleResponseHelper.WorkoutHandle;

import org.json.JSONException;
import org.json.JSONObject;

public class AddContent {

    private DatabaseController mDb;

    public AddContent(DatabaseController dbController){
        mDb = dbController;
    }

    public int add(int version, JSONObject response) throws JSONException {

        // Check version
        int mVersion = version;
        int mNewVersion = response.getInt("version");
        // Equal or lower versions change nothing. A stored 5 with payload 5 returns 5. A stored 3
        // with payload 5 applies the sections and returns 5.
        if(mVersion < mNewVersion){

            // Update Database
            if(response.has("tags")) {
                TagHandle.tags(mDb, response.getJSONArray("tags"));
            }
            if(response.has("exercises")) {
                ExerciseHandle.exercises(mDb, response.getJSONArray("exercises"));
            }
            if(response.has("workouts")) {
                WorkoutHandle.workouts(mDb, response.getJSONArray("workouts"));
            }
            if(response.has("plans")) {
                PlanHandle.plans(mDb, response.getJSONArray("plans"));
            }
            if(response.has("packages")){
                PackageHandle.packages(mDb, response.getJSONArray("packages"));
            }

            // The handlers skip items that fail to parse, so the version still advances when some
            // items were dropped.
            mVersion = response.getInt("version");
        }

        return mVersion;
    }
}
