/*
 * Steps a user through a workout made of rounds, each a list of exercises, and tells the view what
 * to show. Each exercise opens with a get-ready countdown of its rest time; when that ends, a
 * timed exercise runs its own countdown and then moves on by itself, while an untimed one waits
 * for next. One countdown is held at a time, and each tick stores the remaining milliseconds so
 * pause, resume and saved state can pick up from them. Moving past the last exercise logs the
 * workout and hands the result to the activity.
 */
package com.mivemex.weight.fast.ui.Activities.Workout;

import android.os.CountDownTimer;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.Objects.ContentObjects.Workout.WorkoutObject;
import com.mivemex.weight.fast.Objects.User.LogObject;
import com.mivemex.weight.fast.data.DatabaseController;

import java.util.ArrayList;

public class WorkoutPresenter implements WorkoutContract.Presenter {

  private static final String TAG = "WorkoutPresenter";

  private WorkoutContract.View mView;
  private WorkoutActivity mWorkoutActivity;
  private DatabaseController mDb;
  private WorkoutObject mWorkoutObject;
  /**
   * The outer list is rounds and each inner list the exercises of that round; rounds can differ in
   * length.
   */
  private ArrayList<ArrayList<ExerciseObject>> mWorkoutExercises;
  private CountDownTimer mCountDownTimer;
  /**
   * Zero-based; together with mCurrentExercise it indexes mWorkoutExercises.
   */
  private int mCurrentRound = 0;
  private int mCurrentExercise = 0;
  private boolean mIsGetReady = false;
  private boolean mIsPause = false;
  /**
   * Shared by the get-ready and exercise countdowns, so it always holds whichever one ticked last.
   */
  private long mPauseTime = 0;
  /**
   * Set at construction, so the logged duration counts from when the presenter was built.
   */
  private long mWorkoutStarted;

  WorkoutPresenter(
      WorkoutActivity workoutActivity,
      DatabaseController db,
      WorkoutContract.View view,
      int workoutId
  ) {
    mDb = db;
    mView = view;
    mWorkoutObject = mDb.getWorkoutMethods().getWorkout(workoutId);
    mWorkoutExercises = mDb.getWorkoutExerciseMethods().getExercises(workoutId);
    mWorkoutActivity = workoutActivity;
    mView.setPresenter(this);
    mWorkoutStarted = System.currentTimeMillis();
  }

  @Override
  public void start() {
    getReady();
  }

  /**
   * Only restores position and flags; it starts no countdown and updates no view.
   */
  public void start(int currentRound, int currentExercise, boolean isGetReady, boolean isPause, long time) {
    mCurrentRound = currentRound;
    mCurrentExercise = currentExercise;
    mIsGetReady = isGetReady;
    mIsPause = isPause;
    mPauseTime = time;
  }

  @Override
  public void getReady() {
    mIsGetReady = true;
    ExerciseObject exerciseObject = getCurrentExercise();

    mView.showGetReady(exerciseObject, mCurrentRound, getTotalRounds(), mCurrentExercise, getTotalExercises());
    // The rest value is used directly as the countdown length in milliseconds.
    getReadyTimer(exerciseObject.getRest());

    // Button layout: 1 = first exercise, 2 = last exercise, 0 = any other
    if (isFirst()) {
      mView.setButtons(1);
    } else if (isLast()) {
      mView.setButtons(2);
    } else {
      mView.setButtons(0);
    }
  }

  @Override
  public void getReadyTimer(long time) {
    // Cancelling first keeps two countdowns from ticking into the view at once.
    cancelTimer();

    // Ticks about once a second; if paused with 4200 ms left, resuming starts a new 4200 ms
    // countdown from mPauseTime.
    mCountDownTimer = new CountDownTimer(time, 1000) {

      @Override
      public void onTick(long millisUntilFinished) {
        mPauseTime = millisUntilFinished;
        mView.setGetReadyTimer(millisUntilFinished);
      }

      @Override
      public void onFinish() {
        startExercise();
      }
    }.start();
  }

  @Override
  public void startExercise() {
    mIsGetReady = false;
    ExerciseObject exerciseObject = getCurrentExercise();
    mView.hideGetReady(exerciseObject.getType());

    // Exercise type: 0 = timed, 1 = not timed
    switch (exerciseObject.getType()) {
      case 0:
        exerciseTimer(exerciseObject.getDuration());
        break;
      case 1:
        // An untimed exercise gets no countdown, so only next or previous moves on from it.
        mView.setExerciseDuration(1, exerciseObject.getDuration());
        break;
    }
  }

  @Override
  public void exerciseTimer(long time) {
    cancelTimer();

    mCountDownTimer = new CountDownTimer(time, 1000) {

      @Override
      public void onTick(long millisUntilFinished) {
        mPauseTime = millisUntilFinished;
        mView.setExerciseDuration(0, millisUntilFinished);
      }

      @Override
      public void onFinish() {
        next();
      }
    }.start();
  }

  @Override
  public void next() {
    if (!isLast()) {
      // Resuming clears the pause flag and overlay; the countdown it restarts is cancelled right
      // after.
      if (mIsPause) pauseResume();
      cancelTimer();
      mCurrentExercise++;

      // Rolls over to the next round, e.g. after exercise 3 of a four-exercise round comes the
      // next round at exercise 0.
      if (mWorkoutExercises.get(mCurrentRound).size() <= mCurrentExercise) {
        mCurrentExercise = 0;
        mCurrentRound++;

        if (mWorkoutExercises.size() <= mCurrentRound) {
          finishWorkout();
          return;
        }
      }

      getReady();
    } else {
      cancelTimer();
      finishWorkout();
    }
  }

  @Override
  public void previous() {
    if (!isFirst()) {
      if (mIsPause) pauseResume();
      cancelTimer();
      mCurrentExercise--;

      // Stepping back from a round's first exercise lands on the previous round's last, e.g. round
      // 1 exercise 0 becomes round 0 exercise 3 when round 0 has four exercises.
      if (mCurrentExercise < 0) {
        mCurrentRound--;
        mCurrentExercise = mWorkoutExercises.get(mCurrentRound).size() - 1;
      }

      getReady();
    }
  }

  @Override
  public void pauseResume() {
    if (!mIsPause) {
      pause();
    } else {
      // resume
      mIsPause = false;
      mView.hidePause();

      if (mIsGetReady) {
        getReadyTimer(mPauseTime);
        mView.showGetReady();
      } else {
        // Untimed exercises had no countdown, so nothing restarts for them.
        if (getCurrentExercise().getType() == 0) {
          exerciseTimer(mPauseTime);
        }
      }
    }
  }

  @Override
  public void finishWorkout() {
    // The insert returns the new log row id, narrowed to int for the finished screen.
    long id = mDb.getLogMethods().insert(new LogObject(
        mWorkoutObject.getId(),
        System.currentTimeMillis() - mWorkoutStarted,
        LogObject.dateTimeFormat.format(System.currentTimeMillis())
    ));

    mWorkoutActivity.workoutFinished(
        mWorkoutObject.getId(),
        (int)id,
        System.currentTimeMillis() - mWorkoutStarted
    );

    mView.workoutFinished();
  }

  @Override
  public ExerciseObject getCurrentExercise() {
    return mWorkoutExercises.get(mCurrentRound).get(mCurrentExercise);
  }

  @Override
  public boolean isGetReady() {
    return mIsGetReady;
  }

  @Override
  public boolean isPause() {
    return mIsPause;
  }

  @Override
  public boolean isLast() {
    // True on the final exercise of the final round, e.g. round 2 exercise 3 with three rounds and
    // four exercises in the last.
    return mCurrentRound == mWorkoutExercises.size() - 1 &&
        mCurrentExercise == mWorkoutExercises.get(mCurrentRound).size() - 1;
  }

  @Override
  public boolean isFirst() {
    return mCurrentRound == 0 && mCurrentExercise == 0;
  }

  private void cancelTimer() {
    if (mCountDownTimer != null) mCountDownTimer.cancel();
  }

  /**
   * The remaining time stays in mPauseTime, so pauseResume can restart from it.
   */
  public void pause() {
    mIsPause = true;
    cancilTimer();
    mView.showPause();
  }

  /**
   * Public so the activity can stop any running countdown before saving state.
   */
  public void cancilTimer() {
    cancelTimer();
  }

  public WorkoutObject getWorkout() {
    return mWorkoutObject;
  }

  @Override
  public int getCurrentRound() {
    return mCurrentRound;
  }

  @Override
  public int getCurrentExerciseInt() {
    return mCurrentExercise;
  }

  @Override
  public int getTotalRounds() {
    return mWorkoutExercises.size();
  }

  @Override
  public int getTotalExercises() {
    // Counts only the current round's exercises, since rounds can differ in length.
    return mWorkoutExercises.get(mCurrentRound).size();
  }

  @Override
  public long getPauseTime() {
    return mPauseTime;
  }
}
