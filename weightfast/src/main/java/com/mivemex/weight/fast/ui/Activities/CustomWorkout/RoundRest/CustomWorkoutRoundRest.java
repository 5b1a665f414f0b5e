/*
 * Shows a dialog for picking the rest time after one round, wiring a view and a presenter over the
 * ExerciseObject passed in. onCreate must set the layout before the view is built, because the
 * view's constructor looks up its widgets right away. The presenter's start then fills the picker.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout.RoundRest;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList.CustomWorkoutListAdapter;

public class CustomWorkoutRoundRest extends Dialog {
    private CustomWorkoutRoundRestPresenter mPresenter;
    private CustomWorkoutRoundRestView mView;
    private CustomWorkoutListAdapter mListAdapter;
    private int mRound;
    private ExerciseObject mExerciseObject;

    public CustomWorkoutRoundRest(@NonNull Context context, ExerciseObject exerciseObject, int round, CustomWorkoutListAdapter listAdapter) {
        super(context);
        this.mRound = round;
        this.mExerciseObject = exerciseObject;
        this.mListAdapter = listAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_workout_exercise_details);

        mView = new CustomWorkoutRoundRestView(this, mRound);
        mPresenter = new CustomWorkoutRoundRestPresenter(mExerciseObject, mView);
        mPresenter.start();
    }

    /**
     * Called by the view after saving, so that the list row at mRound redraws with the new rest.
     */
    public void update(){
        mListAdapter.notifyItemChanged(mRound);
    }
}
