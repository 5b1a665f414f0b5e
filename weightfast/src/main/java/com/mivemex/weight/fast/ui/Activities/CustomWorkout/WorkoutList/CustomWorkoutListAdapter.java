/*
 * Lists a workout's rounds, one row per round list, with each row bound through a
 * CustomWorkoutRoundHolder. The rounds list is the same object the presenter holds, so a change
 * made on either side is seen by both. When the last round already has exercises, an extra row is
 * shown for a new, empty round.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList.Round.CustomWorkoutRoundHolder;

import java.util.ArrayList;

public class CustomWorkoutListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private CustomWorkoutListContract.ExerciseListActions mExerciseListActions;
    private ArrayList<ArrayList<ExerciseObject>> mRoundsArray;
    private LayoutInflater mInflater;

    /**
     * Constructor for the list adapter
     * @param context Activity context
     * @param mExerciseListActions view
     */
    CustomWorkoutListAdapter(Context context, CustomWorkoutListContract.ExerciseListActions mExerciseListActions, ArrayList<ArrayList<ExerciseObject>> roundsArray){
        this.mInflater = LayoutInflater.from(context);
        this.mExerciseListActions = mExerciseListActions;
        this.mRoundsArray = roundsArray;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomWorkoutRoundHolder(mInflater.inflate(R.layout.workout_round_row, parent, false), mExerciseListActions, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only CustomWorkoutRoundHolder.
        CustomWorkoutRoundHolder roundHolder = (CustomWorkoutRoundHolder) holder;
        // The extra row is the empty round that new exercises go into.
        if (position == mRoundsArray.size()) mRoundsArray.add(new ArrayList<ExerciseObject>());
        roundHolder.setRow(mRoundsArray.get(position));
    }

    @Override
    public int getItemCount() {
        int size = mRoundsArray.size();
        // The list must hold at least one round, which the presenter's start ensures. Example:
        // [[a],[b]] counts 3. Binding row 2 appends an empty round, so the size becomes 3 and the
        // count stays 3.
        return mRoundsArray.get(mRoundsArray.size() - 1).size() > 0 ? size + 1 : size;
    }
}
