/*
 * Loads every workout from the database on a background thread and caches the last list it
 * delivered. A restart while a cached list exists hands back that list instead of querying again,
 * unless a reload is forced.
 */
package com.mivemex.weight.fast.ui.Activities.Main.Fragments.Workouts;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.mivemex.weight.fast.Objects.ContentObjects.Workout.WorkoutObject;
import com.mivemex.weight.fast.data.DatabaseController;

import java.util.ArrayList;

public class WorkoutsLoader extends AsyncTaskLoader<ArrayList<WorkoutObject>> {

    private DatabaseController mDB;

    /**
     * The last delivered result; stays null until the first delivery.
     */
    private ArrayList<WorkoutObject> mArrayList;

    public WorkoutsLoader(Context context, DatabaseController db) {
        super(context);
        mDB = db;
    }

    @Override
    protected void onStartLoading() {
        if (mArrayList != null) {
            deliverResult(mArrayList);
        } else {
            forceLoad();
        }
    }

    @Override
    public ArrayList<WorkoutObject> loadInBackground() {
        // Runs off the main thread; the result goes to deliverResult, which caches it.
        return mDB.getWorkoutMethods().getWorkouts();
    }

    @Override
    public void deliverResult(ArrayList<WorkoutObject> data) {
        mArrayList = data;
        super.deliverResult(data);
    }
}
