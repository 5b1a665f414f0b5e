/*
 * Defines the view–presenter contract for picking an exercise: the presenter loads exercise lists,
 * optionally filtered by level and tags, and pushes them to the view through setList. Because
 * Presenter extends ExerciseListAction, the presenter itself can be handed to the list rows as
 * their tap action.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout.ChooseExercise;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.ui.util.mvp.BasePresenter;
import com.mivemex.weight.fast.ui.util.mvp.BaseView;

import java.util.ArrayList;

public interface CustomWorkoutChooseContract
{
    interface ExerciseListAction
    {
        void addExercise(int round, ExerciseObject exerciseObject);
    }

    interface View extends BaseView<Presenter>
    {
        void setList(ArrayList<ExerciseObject> exercisesArray);

        void changeFragment();
    }

    interface Presenter extends BasePresenter, ExerciseListAction
    {
        void getExercises();

        void getExercises(int level, ArrayList<TagObject> tagArray);

        boolean isFilter();
    }
}
