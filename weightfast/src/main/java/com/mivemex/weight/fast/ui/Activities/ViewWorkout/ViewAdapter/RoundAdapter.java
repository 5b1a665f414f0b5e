/*
 * Feeds the exercises of one round into the horizontal list inside a round row, with one
 * ExerciseHolder per exercise, inflated through data binding from the exercise row layout. The
 * list passed in is kept as given, so the item count and the bound exercises follow that list.
 */
package com.mivemex.weight.fast.ui.Activities.ViewWorkout.ViewAdapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.databinding.WorkoutRoundExerciseRowBinding;

import java.util.ArrayList;

public class RoundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mActivity;
    private ArrayList<ExerciseObject> mExercises;
    private LayoutInflater mInflater;

    /**
     * RoundHolder creates one of these each time it binds a round.
     */
    RoundAdapter(Activity activity, ArrayList<ExerciseObject> exerciseObjects) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        mExercises = exerciseObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast is needed because DataBindingUtil.inflate returns a generic binding type.
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        return new ExerciseHolder(mActivity, (WorkoutRoundExerciseRowBinding) DataBindingUtil
                .inflate(mInflater, R.layout.workout_round_exercise_row, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder only creates ExerciseHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ExerciseHolder) holder).bind(mExercises.get(position));
    }

    @Override
    public int getItemCount() {
        return mExercises.size();
    }
}
