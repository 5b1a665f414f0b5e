/*
 * Pairs the rest dialog's view, which works in picker indices, with a presenter that converts
 * between picker indices and rest durations in milliseconds.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout.RoundRest;

import com.mivemex.weight.fast.ui.util.mvp.BasePresenter;
import com.mivemex.weight.fast.ui.util.mvp.BaseView;

public interface CustomWorkoutRoundRestContract {
    interface View extends BaseView<Presenter>{
        void setRest(int value);
    }

    interface Presenter extends BasePresenter{
        long getTimeValue(int progress);

        int getTimeValue(long duration);

        String[] getNumberPickerTime();

        void save(int rest);
    }
}
