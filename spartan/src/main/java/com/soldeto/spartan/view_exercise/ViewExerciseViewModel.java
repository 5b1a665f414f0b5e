/*
 * Holds the exercise shown on the screen. start asks ExerciseRepository for the exercise with the
 * given id and stores the result in the observable mExercise field, which the fragment watches.
 */
package com.soldeto.spartan.view_exercise;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import com.soldeto.spartan.data.Exercise;
import com.soldeto.spartan.data.source.ExerciseRepository;

public class ViewExerciseViewModel extends AndroidViewModel {

    private ExerciseRepository mExerciseRepository;

    public ObservableField<Exercise> mExercise = new ObservableField<>();

    public ViewExerciseViewModel(Application application, ExerciseRepository exerciseRepository) {
        super(application);
        mExerciseRepository = exerciseRepository;
    }

    /**
     * Loads unconditionally, so every call repeats the fetch; on error mExercise keeps its
     * previous value, which is null before the first success.
     */
    public void start(long id) {
        getExercise(id);
    }

    private void getExercise(long id){
        mExerciseRepository.getExercise(id, new ExerciseRepository.GetExerciseCallback() {
            @Override
            public void onSuccess(Exercise exercise) {
                mExercise.set(exercise);
            }

            @Override
            public void onError() {

            }
        });
    }
}
