package com.mivemex.weight.fast.ui.Activities.ViewWorkout;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.Objects.ContentObjects.Workout.WorkoutObject;
import com.mivemex.weight.fast.data.DatabaseController;

import java.util.ArrayList;

/**
 * Presenter that loads a workout and its exercise rounds for the view
 */
public class ViewWorkoutPresenter implements ViewWorkoutContract.Presenter {
    private DatabaseController mDb;
    private ViewWorkoutContract.View mView;
    private WorkoutObject mWorkoutObject;
    private ArrayList<ArrayList<ExerciseObject>> mExercises;
    private int mWorkoutID;

    /**
     * Registers itself with the view here, so the view has its presenter before start() runs.
     */
    public ViewWorkoutPresenter(DatabaseController databaseController, ViewWorkoutContract.View view, int workoutID){
        mDb = databaseController;
        mView = view;
        mWorkoutID = workoutID;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        getWorkout();
    }

    /**
     * Loads the workout and its exercise rounds from the database and passes them
     * into the view's setWorkout method
     */
    @Override
    public void getWorkout() {
        mWorkoutObject = mDb.getWorkoutMethods().getWorkout(mWorkoutID);
        // Exercises are looked up by the loaded workout's getId(), not by the id passed in.
        mExercises = mDb.getWorkoutExerciseMethods().getExercises(mWorkoutObject.getId());
        mView.setWorkout(mWorkoutObject, mExercises);
    }

    public WorkoutObject getWorkoutObject() {
        return mWorkoutObject;
    }

    /**
     * Only valid after getWorkout() has run; before that mWorkoutObject is null.
     */
    public void deleteCustomWorkout() {
        mDb.getWorkoutMethods().deleteWorkout(mWorkoutObject.getId());
    }
}
