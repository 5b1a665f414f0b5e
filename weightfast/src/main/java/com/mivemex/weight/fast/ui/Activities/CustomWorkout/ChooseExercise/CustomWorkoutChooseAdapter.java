/*
 * Shows a list of exercises in a RecyclerView, inflating one data-bound row per item and giving
 * each CustomWorkoutChooseHolder the round number and the action to call on a tap. The list
 * reference is replaced as a whole by update. On Lollipop and later, update passes the refresh to
 * FadeAnimations.refreshRecyclerView; on older versions it simply notifies a full data change.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout.ChooseExercise;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.databinding.MainExercisesRowBinding;
import com.mivemex.weight.fast.ui.Animations.FadeAnimations;

import java.util.ArrayList;

public class CustomWorkoutChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private LayoutInflater mInflater;
    private ArrayList<ExerciseObject> mExerciseArray;
    /**
     * Round index handed unchanged to every holder, so a tap on any row adds the exercise to this
     * same round.
     */
    private int mRound;
    private CustomWorkoutChooseContract.ExerciseListAction mAction;

    CustomWorkoutChooseAdapter(Context context, ArrayList<ExerciseObject> exerciseArray, int round, CustomWorkoutChooseContract.ExerciseListAction action)
    {
        mInflater = LayoutInflater.from(context);
        mExerciseArray = exerciseArray;
        mRound = round;
        mAction = action;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new CustomWorkoutChooseHolder(mRound, mAction, (MainExercisesRowBinding) DataBindingUtil.inflate(mInflater, R.layout.main_exercises_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        CustomWorkoutChooseHolder exerciseHolder = (CustomWorkoutChooseHolder) holder;
        exerciseHolder.bind(mExerciseArray.get(position));
    }

    @Override
    public int getItemCount()
    {
        return mExerciseArray.size();
    }

    /**
     * The new list replaces the old reference before the refresh, so that getItemCount and
     * onBindViewHolder already read the new data. The RecyclerView is needed only for the animated
     * path.
     */
    public void update(ArrayList<ExerciseObject> elements, RecyclerView recyclerView)
    {
        mExerciseArray = elements;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            FadeAnimations.refreshRecyclerView(recyclerView, this);
        else
            notifyDataSetChanged();
    }
}
