package com.mivemex.weight.fast.ui.Activities.ViewExercise;

import android.content.Context;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.ui.util.mvp.BasePresenter;
import com.mivemex.weight.fast.ui.util.mvp.BaseView;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Pairs the exercise screen with its presenter: the presenter loads an exercise by the id the view
 * supplies, then hands the exercise and its GIF back through setExercise.
 */
public interface ViewExerciseContract {

    interface View extends BaseView<Presenter> {

        void setExercise(ExerciseObject exerciseObject, GifDrawable gifDrawable);

        int getExerciseID();

    }

    interface Presenter extends BasePresenter {

        void getExercise();

        void exerciseSetup(Context context);

    }
}
