/*
 * Splits the workout screen into a View that only displays what it is told and a Presenter that
 * owns the round and exercise position, the countdowns and the pause state.
 */
package com.mivemex.weight.fast.ui.Activities.Workout;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.ui.util.mvp.BasePresenter;
import com.mivemex.weight.fast.ui.util.mvp.BaseView;

public interface WorkoutContract  {

  interface View extends BaseView<Presenter> {

    void showGetReady();

    void showGetReady(
        ExerciseObject exerciseObject,
        int currentRound,
        int totalRounds,
        int currentExercise,
        int totalExercises
    );

    void setGetReadyTimer(long time);

    /**
     * The type uses the presenter's codes: 0 for a timed exercise, 1 for an untimed one.
     */
    void hideGetReady(int exerciseType);

    void setExerciseDuration(int exerciseType, long time);

    void showPause();

    void hidePause();

    /**
     * The presenter sends 1 on the first exercise, 2 on the last and 0 otherwise.
     */
    void setButtons(int type);

    void workoutFinished();
  }

  interface Presenter extends BasePresenter {

    void getReady();

    void getReadyTimer(long time);

    void startExercise();

    void exerciseTimer(long time);

    void next();

    void previous();

    void pauseResume();

    void finishWorkout();

    ExerciseObject getCurrentExercise();

    boolean isGetReady();

    boolean isPause();

    boolean isLast();

    boolean isFirst();

    int getCurrentRound();

    int getCurrentExerciseInt();

    int getTotalRounds();

    int getTotalExercises();

    /**
     * Milliseconds left on the running countdown, kept so it can be restored.
     */
    long getPauseTime();
  }

}
