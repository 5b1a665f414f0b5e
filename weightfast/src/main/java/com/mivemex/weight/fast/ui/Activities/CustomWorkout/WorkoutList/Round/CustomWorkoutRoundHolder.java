/*
 * Row holder for one round of the workout list: a round title, an optional rest card and a nested
 * horizontal list of that round's exercises. setRow takes the round number and round index from
 * the holder's adapter position, so it relies on being called while binding, when that position is
 * set. The rest card shows the first exercise's rest time as mm:ss, and tapping it opens the round
 * rest dialog with the outer list adapter. Each setRow call builds a new CustomWorkoutRoundAdapter
 * for the nested list.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList.Round;

import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.RoundRest.CustomWorkoutRoundRest;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList.CustomWorkoutListAdapter;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList.CustomWorkoutListContract;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class CustomWorkoutRoundHolder extends RecyclerView.ViewHolder {
    private CustomWorkoutListContract.ExerciseListActions mExerciseListActions;
    private TextView mTextViewRound, mTextViewRest;
    private RecyclerView mRecyclerView;
    private CardView mCardViewRest;
    private CustomWorkoutListAdapter mListAdapter;


    public CustomWorkoutRoundHolder(View itemView, CustomWorkoutListContract.ExerciseListActions exerciseListActions, CustomWorkoutListAdapter listAdapter) {
        super(itemView);
        mExerciseListActions = exerciseListActions;
        mListAdapter = listAdapter;
        // Connect underneath views
        mTextViewRound = itemView.findViewById(R.id.textView_round_workoutRoundRow);
        mRecyclerView = itemView.findViewById(R.id.recyclerView_workoutRoundRow);
        mCardViewRest = itemView.findViewById(R.id.cardView_rest_workoutRoundRow);
        mTextViewRest = itemView.findViewById(R.id.textView_rest_workoutRoundRow);


        // Connect nested RecyclerView too
        mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.clearFocus();
    }

    /**
     * Add the round string and add round to the RecyclerView
     * @param roundArray exercises of this round
     */
    public void setRow(final ArrayList<ExerciseObject> roundArray) {

        // By default don't show rest unless we pass the header row
        if (getAdapterPosition() == 0 || roundArray.size() == 0) {
            mCardViewRest.setVisibility(View.GONE);
        } else {
            mCardViewRest.setVisibility(View.VISIBLE);
            // The rest value comes from the round's first exercise and is read as milliseconds:
            // 90000 shows as "01:30".
            mTextViewRest.setText(String.format(itemView.getContext().getString(R.string.rest), millisToMinSec(roundArray.get(0).getRest())));
            mCardViewRest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, not at bind time, so the dialog gets the
                    // row's current position.
                    CustomWorkoutRoundRest dialog = new CustomWorkoutRoundRest(itemView.getContext(),roundArray.get(0),getAdapterPosition(),mListAdapter);
                    dialog.show();
                }
            });
        }

        // The title is one-based: position 0 shows round 1.
        mTextViewRound.setText(String.format(itemView.getContext().getString(R.string.round), "" + (getAdapterPosition() + 1)));

        // The nested adapter gets the zero-based position as its round index, unlike the one-based
        // title.
        CustomWorkoutRoundAdapter adapter = new CustomWorkoutRoundAdapter(itemView.getContext(), roundArray, mExerciseListActions, getAdapterPosition());
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Whole minutes, then the leftover seconds; minutes are not capped at 59, so 3725000 ms gives
     * 62 minutes and 5 seconds, shown as "62:05".
     */
    private String millisToMinSec(long millis) {
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }
}
