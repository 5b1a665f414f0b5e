/*
 * Backs the workouts list: it owns the current list of workouts, turns each one into a data-bound
 * row held by WorkoutsHolder, and gets its data from a WorkoutsLoader run by the fragment's
 * LoaderManager. The constructor starts loader 2 at once, and updateList restarts that same id to
 * pull fresh rows from the database. Each finished load replaces the list wholesale, refreshing
 * the view directly the first time and, on Lollipop and later, through FadeAnimations afterwards.
 */
package com.mivemex.weight.fast.ui.Activities.Main.Fragments.Workouts;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mivemex.weight.fast.Objects.ContentObjects.Workout.WorkoutObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.databinding.MainWorkoutsRowBinding;
import com.mivemex.weight.fast.ui.Activities.Main.Main;
import com.mivemex.weight.fast.ui.Animations.FadeAnimations;

import java.util.ArrayList;

public class WorkoutsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LoaderManager.LoaderCallbacks<ArrayList<WorkoutObject>> {

    /**
     * Starts empty, so getItemCount returns 0 until the first load is delivered.
     */
    private ArrayList<WorkoutObject> workoutArray = new ArrayList<>();

    private Activity activity;

    private LayoutInflater inflater;

    private Workouts mWorkouts;

    WorkoutsAdapter(Activity activity, Workouts workouts) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        mWorkouts = workouts;

        // Loader id 2 must match the id in updateList, or a restart would create a second loader
        // instead of reloading this one.
        workouts.getLoaderManager().initLoader(2, null, this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkoutsHolder(activity, DataBindingUtil.<MainWorkoutsRowBinding>inflate
                (inflater, R.layout.main_workouts_row, parent, false), inflater);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe only because onCreateViewHolder builds nothing but WorkoutsHolder.
        WorkoutsHolder workoutsHolder = (WorkoutsHolder) holder;
        workoutsHolder.bind(workoutArray.get(position));
    }

    public void updateList() {
        mWorkouts.getLoaderManager().restartLoader(2, null, this);
    }

    @Override
    public int getItemCount() {
        return workoutArray.size();
    }

    @Override
    public Loader<ArrayList<WorkoutObject>> onCreateLoader(int id, Bundle args) {
        // The activity must be Main, which supplies the database controller the loader queries.
        return new WorkoutsLoader(activity, ((Main) activity).getDb());
    }


    @Override
    public void onLoadFinished(Loader<ArrayList<WorkoutObject>> loader, ArrayList<WorkoutObject> data) {
        // An empty list is treated as the first load and refreshed without animation; this also
        // covers a reload that finds no workouts at all.
        if (workoutArray.size() == 0) {
            workoutArray.clear();
            workoutArray = data;
            notifyDataSetChanged();
        } else {
            // The loaded list replaces the current one instead of being merged, so removed
            // workouts disappear.
            workoutArray = data;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                FadeAnimations.refreshRecyclerView(mWorkouts.getRecyclerView(), this);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<WorkoutObject>> loader) {
    }
}
