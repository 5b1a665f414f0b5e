/*
 * Renders a running workout on the phone screen and turns taps into presenter calls. The
 * constructor looks up every view and wires the listeners: tapping the main layout pauses or
 * resumes, the next image and the floating button both advance, the previous image goes back, and
 * the toolbar's navigation icon opens a quit dialog. The presenter pushes state in through the
 * WorkoutContract.View methods, while rotate pulls it back out of the presenter to rebuild the
 * screen. A translucent overlay carries the get-ready and pause messages. Countdown values under 6
 * seconds trigger beeps through a single MediaPlayer field that is recreated for each beep.
 */
package com.mivemex.weight.fast.ui.Activities.Workout.Views;

import android.animation.Animator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.Activities.Workout.WorkoutContract;
import com.mivemex.weight.fast.ui.Animations.FadeAnimations;
import com.mivemex.weight.fast.ui.util.FileConstants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class WorkoutMobile implements WorkoutContract.View {

    private final static String TAG = "WorkoutMobile";

    private Activity mActivity;
    private WorkoutContract.Presenter mPresenter;
    private AssetManager mAssetManager;
    private GifImageView mGifImageView;
    private FloatingActionButton mFab;
    private Toolbar mToolbar;
    private TextView mTextViewRound;
    private TextView mTextViewExercise;
    private TextView mTextViewOverlayType;
    private TextView mTextViewTapOrDuration;
    private RelativeLayout mRelativeLayout;
    private TextView mTextViewDuration;
    private RelativeLayout mRelativeLayoutOverlay;
    private ImageView mImageViewNext;
    private ImageView mImageViewPrevious;
    private MediaPlayer mMediaPlayer;

    /**
     * Every listener set here dereferences mPresenter, so setPresenter must run before the user
     * can tap any control. The activity must be an AppCompatActivity whose layout holds all the
     * looked-up ids, because the toolbar is installed through a cast and each view is used without
     * a null check.
     */
    WorkoutMobile(final Activity activity) {
        mActivity = activity;
        mAssetManager = mActivity.getResources().getAssets();

        mRelativeLayout = mActivity.findViewById(R.id.relativeLayout_workout);
        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.pauseResume();
            }
        });

        mToolbar = mActivity.findViewById(R.id.toolbar_workout);
        mToolbar.setNavigationIcon(R.drawable.ic_clear);
        ((AppCompatActivity) mActivity).setSupportActionBar(mToolbar);
        ((AppCompatActivity) mActivity).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity) mActivity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelWorkout();
            }
        });

        mTextViewRound = mActivity.findViewById(R.id.textView_round_workout);
        mTextViewExercise = mActivity.findViewById(R.id.textView_exercise_workout);

        mRelativeLayoutOverlay = mActivity.findViewById(R.id.relativeLayout_overlay_workout);
        mTextViewOverlayType = mActivity.findViewById(R.id.textView_overlayType_workout);
        mTextViewTapOrDuration = mActivity.findViewById(R.id.textView_tapDuration_workout);

        mImageViewNext = mActivity.findViewById(R.id.imageView_next_workout);
        mImageViewNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.next();
            }
        });
        mImageViewPrevious = mActivity.findViewById(R.id.imageView_back_workout);
        mImageViewPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.previous();
            }
        });

        mTextViewDuration = mActivity.findViewById(R.id.textView_todo_workout);
        mGifImageView = mActivity.findViewById(R.id.gifImageView_workout);

        mFab = mActivity.findViewById(R.id.fab_workout);
        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.next();
            }
        });

        // Starts as an idle player; the first call to sound resets and releases it and creates a
        // player for the beep clip.
        mMediaPlayer = new MediaPlayer();
    }

    /**
     * Only stops the current beep; sound resets and releases this player before making a new one,
     * so the stopped instance is never restarted.
     */
    public void onPause() {
        if (mMediaPlayer != null) mMediaPlayer.stop();
    }

    /**
     * After release the field is null, and both sound and onPause check for null before touching
     * it.
     */
    public void onDestroy() {
        if (mMediaPlayer != null) mMediaPlayer.release();
        mMediaPlayer = null;
    }

    @Override
    public void setPresenter(WorkoutContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showGetReady() {
        Log.i(TAG, "showGetReady");
        mFab.hide();
        mTextViewOverlayType.setText(mActivity.getString(R.string.workout_getReady));
    }

    @Override
    public void showGetReady(final ExerciseObject exerciseObject,
                             final int currentRound,
                             final int totalRounds,
                             final int currentExercise,
                             final int totalExercises) {
        showGetReady();

        // Show the overlay fully, then fade it back to partial transparency
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setExercise runs in onAnimationEnd, so the new exercise's title, counters and gif
            // are swapped in while the overlay is fully opaque, before it fades back to 0.7.
            FadeAnimations.fade(mRelativeLayoutOverlay, 1f).addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onAnimationEnd(Animator animator) {
                    setExercise(exerciseObject,
                            currentRound,
                            totalRounds,
                            currentExercise,
                            totalExercises);
                    FadeAnimations.fade(mRelativeLayoutOverlay, .7f);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        } else {
            // Without the fade animation, the overlay jumps straight to 0.7 and the exercise is
            // shown at once.
            mRelativeLayoutOverlay.setAlpha(0.7f);
            setExercise(exerciseObject,
                    currentRound,
                    totalRounds,
                    currentExercise,
                    totalExercises);
        }
    }

    /**
     * Counters arrive zero-based and are shown one-based: a currentRound of 0 with a totalRounds
     * of 3 reads as round 1 of 3.
     */
    private void setExercise(ExerciseObject exerciseObject,
                             int currentRound,
                             int totalRounds,
                             int currentExercise,
                             int totalExercises) {

        ((AppCompatActivity) mActivity).getSupportActionBar().setTitle(exerciseObject.getName());
        mTextViewRound.setText(String.format(mActivity.getString(R.string.workout_round), "" + (currentRound + 1), "" + totalRounds));
        mTextViewExercise.setText(String.format(mActivity.getString(R.string.workout_exercise), "" + (currentExercise + 1), "" + totalExercises));

        // For a timed exercise this goes through exerciseTimeFormat, which beeps when the duration
        // is under 6 seconds.
        setExerciseDuration(exerciseObject.getType(), exerciseObject.getDuration());
        setGif(exerciseObject.getRawName());
    }

    @Override
    public void setGetReadyTimer(long time) {
        // The cast applies before the division, so time becomes an int and then whole seconds.
        // 0–999 ms plays the long beep, 1000–5999 ms plays the short one, and 6000 ms or more
        // stays silent. A beep plays on every call that lands in those ranges.
        switch ((int) time / 1000) {
            case 0:
                sound(1);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                sound(0);
                break;
        }
        // Seconds are zero-padded to two digits, so 4500 ms shows as 04 inside the
        // R.string.seconds format.
        mTextViewTapOrDuration.setText(String.format(mActivity.getString(R.string.seconds), String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(time))));
    }

    @Override
    public void hideGetReady(int exerciseType) {
        Log.i(TAG, "hideGetReady");
        // Hides the overlay immediately, with no fade.
        mRelativeLayoutOverlay.setAlpha(0f);
        // The floating button, which advances like next, appears only for type 1 exercises, which
        // setExerciseDuration shows as a rep count; for other types it stays hidden after
        // showGetReady.
        if (exerciseType == 1) mFab.show();
    }

    @Override
    public void setExerciseDuration(int exerciseType, long duration) {
        // Type 1 treats duration as a rep count, so 12 is put into the reps string as 12. Every
        // other type treats it as milliseconds and formats it as mm:ss, which may also beep.
        mTextViewDuration.setText(exerciseType == 1 ? String.format(mActivity.getString(R.string.reps), "" + duration) : exerciseTimeFormat(duration));
    }

    @Override
    public void showPause() {
        showHideOverlay(true);

        mTextViewOverlayType.setText(mActivity.getString(R.string.workout_pause));
        mTextViewTapOrDuration.setText(mActivity.getString(R.string.workout_tapToResume));
        // Hidden while paused, so the button cannot advance the workout; hidePause shows it again
        // for type 1.
        mFab.hide();
    }

    @Override
    public void hidePause() {
        // While the presenter is still in get-ready, the overlay stays up so the get-ready
        // countdown remains visible after resuming.
        if (!mPresenter.isGetReady()) showHideOverlay(false);
        if (mPresenter.getCurrentExercise().getType() == 1) mFab.show();
    }

    @Override
    public void setButtons(int type) {
        // Type 0 shows both arrows, 1 hides previous, and 2 hides next. INVISIBLE keeps their
        // layout space, and any other value leaves both as they were.
        switch (type) {
            case 0:
                mImageViewNext.setVisibility(View.VISIBLE);
                mImageViewPrevious.setVisibility(View.VISIBLE);
                break;
            case 1:
                mImageViewNext.setVisibility(View.VISIBLE);
                mImageViewPrevious.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mImageViewNext.setVisibility(View.INVISIBLE);
                mImageViewPrevious.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void workoutFinished() {

    }

    /**
     * Looks for the gif first among the app's assets and otherwise in the folder from
     * FileConstants.getExerciseGifFolder. The asset stream is opened only to test that the asset
     * exists: its IOException sends control to the file fallback, while GifDrawable builds the
     * drawable from the asset path itself.
     */
    private void setGif(String rawName) {
        InputStream inputStream;

        try {
            inputStream = mAssetManager.open("exercises/gifs/" + rawName + ".gif");

            GifDrawable gifDrawable = null;
            try {
                gifDrawable = new GifDrawable(mAssetManager, "exercises/gifs/" + rawName + ".gif");
                mGifImageView.setImageDrawable(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
            inputStream.close();
        } catch (IOException e) {
            // The fallback file name is rawName with no .gif suffix, unlike the asset path. If
            // that file is missing too, the view keeps its current image.
            File gifFile = new File(FileConstants.getExerciseGifFolder(mActivity), rawName);
            if (gifFile.exists()) {

                GifDrawable gifDrawable = null;
                try {
                    gifDrawable = new GifDrawable(gifFile);
                    mGifImageView.setImageDrawable(gifDrawable);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    private String exerciseTimeFormat(long millis) {

        // Uses the same beep thresholds as setGetReadyTimer, so formatting a duration under 6
        // seconds also plays a sound.
        switch ((int) millis / 1000) {
            case 0:
                sound(1);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                sound(0);
                break;
        }

        // Seconds are the remainder after whole minutes: 125000 ms gives 2 minutes and 125 - 120 =
        // 5 seconds, shown as 02:05. Minutes are not capped, so 100 minutes prints as 100:00.
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    /**
     * Confirming finishes the activity; dismissing only closes the dialog and leaves the presenter
     * untouched.
     */
    public void cancelWorkout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(mActivity.getString(R.string.workout_dialog_quitTitle));
        builder.setMessage(mActivity.getString(R.string.workout_dialog_quitDes));
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                mActivity.finish();
            }
        });
        builder.setNegativeButton(R.string.dismiss, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shown means alpha 0.7 and hidden means 0; below Lollipop the value is set directly instead
     * of faded.
     */
    private void showHideOverlay(boolean show) {
        if (show) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                FadeAnimations.fade(mRelativeLayoutOverlay, .7f);
            } else {
                mRelativeLayoutOverlay.setAlpha(0.7f);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                FadeAnimations.fade(mRelativeLayoutOverlay, 0f);
            } else {
                mRelativeLayoutOverlay.setAlpha(0f);
            }
        }
    }

    /**
     * Each beep discards the previous player and creates a new one for the chosen clip, 0 for
     * short and 1 for long; the callers here pass only those two values. Any exception, including
     * the one caused by a null from MediaPlayer.create, is caught and printed, so a failed beep
     * does not reach the caller.
     */
    private void sound(int beepType) {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }

            switch (beepType) {
                case 0:
                    mMediaPlayer = MediaPlayer.create(mActivity, R.raw.beep_short);
                    break;
                case 1:
                    mMediaPlayer = MediaPlayer.create(mActivity, R.raw.beep_long);
                    break;
            }
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the whole screen from the presenter's state. It then restarts whichever countdown
     * was running, starting from the stored pause time.
     */
    public void rotate() {
        setExercise(mPresenter.getCurrentExercise(),
                mPresenter.getCurrentRound(),
                mPresenter.getTotalRounds(),
                mPresenter.getCurrentExerciseInt(),
                mPresenter.getTotalExercises());

        // isFirst is checked before isLast, so a workout with a single exercise gets type 1 and
        // shows only next.
        if (mPresenter.isFirst()) {
            setButtons(1);
        } else if (mPresenter.isLast()) {
            setButtons(2);
        } else {
            setButtons(0);
        }
        if (mPresenter.isPause()) {
            showPause();
            // For timed exercises (type 0) the remaining time replaces the full duration that
            // setExercise wrote; rep counts stay as they were set.
            if (mPresenter.getCurrentExercise().getType() == 0)
                setExerciseDuration(0,
                        mPresenter.getPauseTime());
        } else {

            if (mPresenter.isGetReady()) {
                showGetReady();
                // showGetReady leaves alpha alone, so the overlay is set to 0.7 here without the
                // opaque fade step.
                mRelativeLayoutOverlay.setAlpha(0.7f);
                mPresenter.getReadyTimer(mPresenter.getPauseTime());
            } else {

                hideGetReady(mPresenter.getCurrentExercise().getType());
                if (mPresenter.getCurrentExercise().getType() == 0) {
                    setExerciseDuration(0,
                            mPresenter.getPauseTime());
                    // The exercise timer restarts from the remaining time, not from the full
                    // duration.
                    mPresenter.exerciseTimer(mPresenter.getPauseTime());
                }
            }
        }
    }
}
