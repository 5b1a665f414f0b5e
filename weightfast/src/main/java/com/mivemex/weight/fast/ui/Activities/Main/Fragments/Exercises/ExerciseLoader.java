/*
 * Loads the exercise list off the main thread for the tag filter and level given at construction.
 * It keeps the last delivered list, so a restarted load hands that list back at once without
 * querying the database again. Because the filter is fixed per instance, a new filter needs a new
 * loader, which the adapter gets by restarting the loader.
 */
package com.mivemex.weight.fast.ui.Activities.Main.Fragments.Exercises;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.data.DatabaseController;

import java.util.ArrayList;

public class ExerciseLoader extends AsyncTaskLoader<ArrayList<ExerciseObject>> {

    private DatabaseController mDB;
    private ArrayList<TagObject> tagFilter;
    private int level;
    private ArrayList<ExerciseObject> mArrayList;

    public ExerciseLoader(Context context, DatabaseController db, ArrayList<TagObject> tagFilter, int level) {
        super(context);
        mDB = db;
        this.tagFilter = tagFilter;
        this.level = level;
    }

    @Override
    protected void onStartLoading() {
        // A cached list is redelivered as is; forceLoad runs only when nothing has been delivered
        // yet.
        if (mArrayList != null) {
            deliverResult(mArrayList);
        }
        else {
            forceLoad();
        }
    }

    @Override
    public ArrayList<ExerciseObject> loadInBackground() {
        return mDB.getExerciseMethods().getExercises(tagFilter,level);
    }

    @Override
    public void deliverResult(ArrayList<ExerciseObject> data) {
        // Caching here keeps the last list for the next onStartLoading.
        mArrayList = data;
        super.deliverResult(data);
    }
}
