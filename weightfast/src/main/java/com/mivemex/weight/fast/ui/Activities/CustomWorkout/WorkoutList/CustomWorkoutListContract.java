/*
 * Declares the workout list's view, its presenter and the row actions. The view also carries
 * ExerciseListActions, so the fragment itself is passed to the adapter as the handler for opening
 * an exercise and for adding one to a round.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList.Round.CustomWorkoutRoundAdapter;
import com.mivemex.weight.fast.ui.util.mvp.BasePresenter;
import com.mivemex.weight.fast.ui.util.mvp.BaseView;

import java.util.ArrayList;

public interface CustomWorkoutListContract {
    interface View extends BaseView<Presenter>, ExerciseListActions{
        void setList();

        void updateListItem(CustomWorkoutRoundAdapter adapter, int position);

        void removeListItem(CustomWorkoutRoundAdapter adapter, int round, int position);

        void removeExercise(CustomWorkoutRoundAdapter adapter, int position);

        void removeRound(int position);

        void done(String name);
    }

    interface Presenter extends BasePresenter{
        void deleteExercise(CustomWorkoutRoundAdapter adapter, int round, int position);

        ArrayList<ArrayList<ExerciseObject>> getRoundsArray();

        /**
         * Saves the rounds under the given workout id and name.
         */
        void addToDB(int workoutId, String name);
    }

    interface ExerciseListActions{
        void showExerciseDialog(ExerciseObject exerciseObject, CustomWorkoutRoundAdapter adapter,  int round, int position);

        void addExercise(int round);
    }
}
