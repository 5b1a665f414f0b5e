/*
 * Supplies the exercise list for the choose screen and adds a picked exercise to the workout.
 * Every load goes through getExercises(level, tags), which records the filter for isFilter and
 * pushes the database result straight to the view. addExercise sets a default type, duration and
 * rest on the exercise. It then appends it to the given round in the rounds list shared with the
 * activity, and asks the view to switch back.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout.ChooseExercise;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.data.DatabaseController;

import java.util.ArrayList;

public class CustomWorkoutChoosePresenter implements CustomWorkoutChooseContract.Presenter
{
    private static final int DEFAULT_DURATION = 20;
    /**
     * Written as 10 * 1000, which is 10000; the unit is not shown here.
     */
    private static final int DEFAULT_REST = 10 * 1000;
    private static final int DEFAULT_TYPE = 1;
    private DatabaseController mDB;
    private CustomWorkoutChooseContract.View mView;
    private ArrayList<ArrayList<ExerciseObject>> mRoundsArray;
    private int mLevel;
    private ArrayList<TagObject> mTagArray;

    public CustomWorkoutChoosePresenter(DatabaseController db, ArrayList<ArrayList<ExerciseObject>> roundsArray, CustomWorkoutChooseContract.View view)
    {
        mDB = db;
        mRoundsArray = roundsArray;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start()
    {
        getExercises();
    }

    @Override
    public void getExercises()
    {
        getExercises(0, new ArrayList<TagObject>());
    }

    @Override
    public boolean isFilter()
    {
        // Needs a prior getExercises call, which start makes, because mTagArray is null until
        // then.
        return (mLevel != 0 || mTagArray.size() > 0);
    }

    @Override
    public void getExercises(int level, ArrayList<TagObject> tagArray)
    {
        mLevel = level;
        mTagArray = tagArray;
        mView.setList(mDB.getExerciseMethods().getExercises(tagArray, level));
    }

    @Override
    public void addExercise(int round, ExerciseObject exerciseObject)
    {
        exerciseObject.setType(DEFAULT_TYPE);
        exerciseObject.setDuration(DEFAULT_DURATION);
        exerciseObject.setRest(DEFAULT_REST);

        // round must be a valid index into the rounds list. The same exercise object, carrying the
        // defaults just set, is what gets added.
        mRoundsArray.get(round).add(exerciseObject);

        mView.changeFragment();
    }
}
