/*
 * Owns the list of rounds, each a list of exercises, which it shares with the list adapter, and
 * keeps the last round empty for new exercises. Deleting an exercise also removes a round left
 * empty, unless that round is the last one. On save, the whole list is handed to the database.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.data.DatabaseController;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList.Round.CustomWorkoutRoundAdapter;

import java.util.ArrayList;

public class CustomWorkoutListPresenter implements CustomWorkoutListContract.Presenter {
    private CustomWorkoutListContract.View mView;
    private DatabaseController mDB;
    private ArrayList<ArrayList<ExerciseObject>> mRoundsArray;

    public CustomWorkoutListPresenter(DatabaseController db, ArrayList<ArrayList<ExerciseObject>> roundsArray, CustomWorkoutListContract.View view){
        this.mDB = db;
        this.mView = view;
        this.mRoundsArray = roundsArray;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Adds the empty trailing round when there are no rounds or when the last one already has
        // exercises. Calling start again adds nothing more.
        if(mRoundsArray.size() == 0 || mRoundsArray.get(mRoundsArray.size() - 1).size() > 0) {
            mRoundsArray.add(new ArrayList<ExerciseObject>());
        }
    }

    @Override
    public void deleteExercise(CustomWorkoutRoundAdapter adapter, int round, int exercise){
        mRoundsArray.get(round).remove(exercise);
        mView.removeExercise(adapter, exercise);

        // Example: in [[a],[b,c],[]], deleting exercise 0 of round 0 empties round 0. It is not
        // the last round, so it is removed, leaving [[b,c],[]]. The last round is kept even when
        // it becomes empty.
        if(mRoundsArray.get(round).size() == 0 && mRoundsArray.size() - 1 != round){
            mRoundsArray.remove(round);
            mView.removeRound(round);
        }
    }

    @Override
    public ArrayList<ArrayList<ExerciseObject>> getRoundsArray() {
        return mRoundsArray;
    }

    @Override
    public void addToDB(int workoutId, String name) {
        // The list passed to insert includes the empty trailing round kept by start.
        mDB.getWorkoutMethods().insert(workoutId, name, mRoundsArray);
    }
}
