/*
 * Renders one round of a workout: a heading with the round number and an optional phase label, a
 * rest card before every round except the first, and a nested horizontal RecyclerView that lists
 * the round's exercises through a new RoundAdapter. The rest time and the phase label both come
 * from the round's first exercise, so setRound expects a non-empty list. Views are looked up once
 * in the constructor and reused when the holder is recycled.
 */
package com.mivemex.weight.fast.ui.Activities.ViewWorkout.ViewAdapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class RoundHolder extends RecyclerView.ViewHolder{
    private Activity mActivity;
    private TextView mTextViewRound;
    private RecyclerView mRecyclerView;
    private CardView mCardViewRest;
    private TextView mTextViewRest;

    public RoundHolder(Activity activity, View itemView) {
        super(itemView);
        mActivity = activity;
        mTextViewRound = itemView.findViewById(R.id.textView_round_workoutRoundRow);
        mRecyclerView = itemView.findViewById(R.id.recyclerView_workoutRoundRow);
        mCardViewRest = itemView.findViewById(R.id.cardView_rest_workoutRoundRow);
        mTextViewRest = itemView.findViewById(R.id.textView_rest_workoutRoundRow);
    }

    public void setRound(ArrayList<ExerciseObject> exercise) {
        // No rest comes before the first round, so its card is hidden. Later rounds show the first
        // exercise's rest, for example 90000 ms as "01:30".
        if (getAdapterPosition() == 0) {
            mCardViewRest.setVisibility(View.GONE);
        } else {
            mCardViewRest.setVisibility(View.VISIBLE);
            mTextViewRest.setText(String.format(mActivity.getString(R.string.rest), millisToMinSec(exercise.get(0).getRest())));
        }
        // The format argument is the one-based round number, a space and the phase label, for
        // example "2 " plus the warm-up text for behavior 1. Any other behavior leaves just the
        // trailing space.
        mTextViewRound.setText(String.format(itemView.getContext().getString(R.string.round), (getAdapterPosition() + 1) + " " + getBehavior(exercise.get(0).getBehavior())));
        // A fresh adapter and layout manager are set on every bind, which replaces whatever a
        // recycled holder showed before.
        RoundAdapter adapter = new RoundAdapter(mActivity, exercise);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.clearFocus();
    }

    /**
     * Behavior 1 maps to the warm-up label and 2 to the stretching label. Any other value returns
     * an empty string.
     */
    private String getBehavior(int b) {
        String behavior = "";
        switch (b) {
            case 1:
                behavior = itemView.getContext().getString(R.string.viewWorkout_warmUp);
                break;
            case 2:
                behavior = itemView.getContext().getString(R.string.viewWorkout_stretching);
                break;
        }
        return behavior;
    }

    /**
     * Minutes are whole minutes, and seconds are the total seconds minus those minutes: 125000 ms
     * gives 2 minutes and 125 − 120 = 5 seconds, shown as "02:05". %02d sets only a minimum width,
     * so 100 minutes or more print with more digits.
     */
    private String millisToMinSec(long millis) {
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
    }
}
