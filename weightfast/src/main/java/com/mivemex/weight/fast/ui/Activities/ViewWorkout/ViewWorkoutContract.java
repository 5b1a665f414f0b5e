/*
 * Declares the two sides of the workout screen's MVP pair: the view receives the loaded workout
 * with its rounds and can launch the workout, and the presenter is asked to load the workout.
 */
package com.mivemex.weight.fast.ui.Activities.ViewWorkout;

import android.support.annotation.NonNull;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.Objects.ContentObjects.Workout.WorkoutObject;
import com.mivemex.weight.fast.ui.util.mvp.BasePresenter;
import com.mivemex.weight.fast.ui.util.mvp.BaseView;

import java.util.ArrayList;

/**
 * This specifies the contract between the view and the presenter
 */
public interface ViewWorkoutContract {
    interface View extends BaseView<Presenter> {
       /**
        * exerciseSets holds one inner list per round, in display order, and each inner list holds
        * that round's exercises.
        */
       void setWorkout(@NonNull WorkoutObject workoutObject, @NonNull ArrayList<ArrayList<ExerciseObject>> exerciseSets);

        void startWorkout();

        void setWaiting();

    }

    interface Presenter extends BasePresenter {
        void getWorkout();
    }
}
