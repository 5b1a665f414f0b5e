/*
 * Backs the exercise chooser screen: it loads exercises from ExerciseRepository, optionally
 * filtered by tags, into the inherited mItems list and sets the inherited mError flag that drives
 * the empty state. The error section overrides supply the icon, title and description for that
 * state, taken from resources. Two event fields expose exercise choice and filter opening to
 * observers.
 */
package com.soldeto.spartan.create_workout.exercises;

import android.app.Application;

import androidx.annotation.NonNull;

import com.soldeto.spartan.R;
import com.soldeto.spartan.SingleLiveEvent;
import com.soldeto.spartan.data.Tag;
import com.soldeto.spartan.data.WorkoutExercise;
import com.soldeto.spartan.data.source.ExerciseRepository;
import com.soldeto.spartan.main.MainViewModel;

import java.util.List;

public class ChooseExercisesViewModel extends MainViewModel {

    private final SingleLiveEvent<WorkoutExercise> mChooseExerciseEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> mOpenFilterEvent = new SingleLiveEvent<>();

    private ExerciseRepository mExerciseRepository;

    public ChooseExercisesViewModel(@NonNull Application application, ExerciseRepository repository) {
        super(application);
        mExerciseRepository = repository;
    }

    @Override
    public void start() {
        // Starting with null tags requests exercises with no tag filter applied by this class.
        loadExercises(null);
    }

    //-------------------------------------- Getters -------------------------------------------
    public SingleLiveEvent<WorkoutExercise> getChooseExerciseEvent() {
        return mChooseExerciseEvent;
    }
    public SingleLiveEvent<Void> getOpenFilterEvent() {
        return mOpenFilterEvent;
    }

    // LOAD exercises
    public void loadExercises(List<Tag> tags) {
        mExerciseRepository.getExercises(tags, new ExerciseRepository.GetExercisesCallback() {
            @Override
            public void onSuccess(List exercises) {
                mItems.clear();
                mItems.addAll(exercises);
                // The empty state also shows for a single result: a list of 0 or 1 exercises sets
                // mError to true, while 2 or more set it to false.
                mError.set(exercises.size()<=1);
            }
            @Override
            public void onError() {
                mError.set(true);
            }
        });
    }


    //------------------------------------ Error section --------------------------------
    @Override
    public int getErrorIcon() {
        return R.drawable.ic_search;
    }

    @Override
    public String getErrorTitle() {
        return  mContext.getString(R.string.exercises_emptyTitle);
    }

    @Override
    public String getErrorDes() {
        return  mContext.getString(R.string.exercises_emptyDescription);
    }

    @Override
    public String getErrorButton() {
        // A null button label means the empty state offers no action button here.
        return  null;
    }

    /**
     * Clears the list and the error flag but does not reload; a later loadExercises call is needed
     * to fill the list again.
     */
    public void removeFilters() {
        mError.set(false);
        mItems.clear();
    }
}
