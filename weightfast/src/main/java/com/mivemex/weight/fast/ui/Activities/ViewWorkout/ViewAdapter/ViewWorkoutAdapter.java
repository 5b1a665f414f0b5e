/*
 * Top-level list of the workout screen, with one RoundHolder row per round, where each round is a
 * list of exercises. It starts empty and shows data only after update replaces the whole list of
 * rounds and triggers a full redraw.
 */
package com.mivemex.weight.fast.ui.Activities.ViewWorkout.ViewAdapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.R;

import java.util.ArrayList;

public class ViewWorkoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mActivity;
    private ArrayList<ArrayList<ExerciseObject>> mExercises;
    private LayoutInflater mInflater;


    public ViewWorkoutAdapter(Activity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        // The list starts empty so that getItemCount returns 0 before the first update.
        mExercises = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoundHolder(mActivity, mInflater.inflate(R.layout.workout_round_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RoundHolder) holder).setRound(mExercises.get(position));
    }

    @Override
    public int getItemCount() {
        return mExercises.size();
    }

    /**
     * The given list replaces the current one as it is, without merging. notifyDataSetChanged then
     * rebinds every visible row.
     */
    public void update(ArrayList<ArrayList<ExerciseObject>> exerciseSets) {
        mExercises = exerciseSets;
        notifyDataSetChanged();
    }
}
