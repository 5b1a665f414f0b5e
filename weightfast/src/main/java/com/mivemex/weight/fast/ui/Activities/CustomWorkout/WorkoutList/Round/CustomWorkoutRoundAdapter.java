/*
 * Adapter for one round's exercise strip: one row per exercise plus a trailing row for adding an
 * exercise. getItemCount reports the list size plus one, and getItemViewType marks the position
 * equal to the size as ADD. onBindViewHolder then calls addExercise for that slot and bind with
 * the matching exercise for every other one. Both view types share one layout and holder class,
 * and every holder gets the same round index and a reference to this adapter.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList.Round;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.databinding.WorkoutRoundExerciseRowBinding;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList.CustomWorkoutListContract;

import java.util.ArrayList;

public class CustomWorkoutRoundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ADD = 0;
    private static final int EXERCISE = 1;
    private CustomWorkoutListContract.ExerciseListActions mExerciseListActions;
    private ArrayList<ExerciseObject> mRoundArray;
    private LayoutInflater mInflater;
    private int mRound;

    public CustomWorkoutRoundAdapter(Context context, ArrayList<ExerciseObject> roundArray, CustomWorkoutListContract.ExerciseListActions exerciseListActions, int round) {
        mInflater = LayoutInflater.from(context);
        this.mExerciseListActions = exerciseListActions;
        mRoundArray = roundArray;
        mRound = round;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 exercises, positions 0 to 2 are EXERCISE and position 3 is ADD; an empty list
        // yields only the ADD cell at 0.
        if (position == mRoundArray.size()) {
            return ADD;
        } else {
            return EXERCISE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new CustomWorkoutExerciseHolder((WorkoutRoundExerciseRowBinding) DataBindingUtil.inflate(mInflater, R.layout.workout_round_exercise_row, parent, false), mExerciseListActions, mRound, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == ADD) {
            ((CustomWorkoutExerciseHolder) holder).addExercise();
        } else {
            ((CustomWorkoutExerciseHolder) holder).bind(mRoundArray.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add cell.
        return mRoundArray.size() + 1;
    }
}
