/*
 * Keeps the exercise list for the exercises screen in the inherited mItems and loads it from the
 * repository with an optional tag filter. It sets mError when the load fails or returns only the
 * filter row. It also carries the one-shot event the fragment fires to open an exercise, and
 * supplies the search icon and texts for the empty state, with no button.
 */
package com.soldeto.spartan.main.exercises;

import android.app.Application;

import com.soldeto.spartan.R;
import com.soldeto.spartan.SingleLiveEvent;
import com.soldeto.spartan.data.Exercise;
import com.soldeto.spartan.data.Tag;
import com.soldeto.spartan.data.source.ExerciseRepository;
import com.soldeto.spartan.main.MainViewModel;

import java.util.List;

@SuppressWarnings("ConstantConditions")
public class ExercisesViewModel extends MainViewModel<Exercise> {
    private final SingleLiveEvent<Exercise> mOpenExerciseEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> mOpenFilterEvent = new SingleLiveEvent<>();
    private ExerciseRepository mExerciseRepository;

    public ExercisesViewModel(Application application, ExerciseRepository exerciseRepository) {
        super(application);

        mExerciseRepository = exerciseRepository;
    }

    @Override
    public void start() {
        // Loading only when the list is empty keeps the current list, and any filter applied to
        // it, when a new view calls start() again.
        if (mItems.isEmpty())
            loadExercises(null);
    }

    public SingleLiveEvent<Exercise> getOpenExerciseEvent() {
        return mOpenExerciseEvent;
    }

    public void loadExercises(List<Tag> filters) {
        mExerciseRepository.getExercises(filters, new ExerciseRepository.GetExercisesCallback() {
            @Override
            public void onSuccess(List exercises) {
                // A success replaces the whole list rather than appending to it.
                mItems.clear();
                mItems.addAll(exercises);
                // The first item is the filter row, so one item means no exercises
                mError.set(exercises.size() <= 1);
            }

            @Override
            public void onError() {
                // A failure keeps whatever list was there before.
                mError.set(true);
            }
        });
    }

    @Override
    public int getErrorIcon() {
        return R.drawable.ic_search;
    }

    @Override
    public String getErrorTitle() {
        return mContext.getString(R.string.exercises_emptyTitle);
    }

    @Override
    public String getErrorDes() {
        return mContext.getString(R.string.exercises_emptyDescription);
    }

    @Override
    public String getErrorButton() {
        return null;
    }

}
