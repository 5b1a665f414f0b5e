/*
 * Looks up an exercise by the view's id and builds a GifDrawable for it, preferring the app's
 * bundled assets and falling back to a downloaded file. getExercise must run, through start,
 * before exerciseSetup, since exerciseSetup reads the loaded exercise's raw name. Results reach
 * the view only through setExercise, so if neither GIF source opens, the view is never called.
 */
package com.mivemex.weight.fast.ui.Activities.ViewExercise;

import android.content.Context;
import android.content.res.AssetManager;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.data.DatabaseController;
import com.mivemex.weight.fast.ui.util.FileConstants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import pl.droidsonroids.gif.GifDrawable;

public class ViewExercisePresenter implements ViewExerciseContract.Presenter {
    private ExerciseObject mExerciseObject;
    private DatabaseController mDB;
    private ViewExerciseContract.View mView;
    private AssetManager mAssetManager;

    ViewExercisePresenter(DatabaseController databaseController, ViewExerciseContract.View view) {
        mDB = databaseController;
        mView = view;
        // Registers itself with the view, so constructing the presenter is enough to connect the
        // pair.
        mView.setPresenter(this);
    }

    /**
     * Method that initiates the class. Allows the class to be modular
     */
    @Override
    public void start() {
        getExercise();
    }

    /*
    Get the exercise object through the given row number in the database
     */
    @Override
    public void getExercise() {
        mExerciseObject = mDB.getExerciseMethods().getExercise(mView.getExerciseID());
    }

    /*
    Loads the gif from the bundled assets, or from the downloaded gif folder if it is not bundled
     */
    @Override
    public void exerciseSetup(Context context) {
        try {
            mAssetManager = context.getResources().getAssets();
            // Opening the asset is only a probe: an IOException here means the GIF is not bundled,
            // and control moves to the downloaded-file branch below.
            InputStream inputStream = mAssetManager.open("exercises/gifs/" + mExerciseObject.getRawName() + ".gif");
            GifDrawable drawable;

            try {

                    drawable = new GifDrawable(mAssetManager, "exercises/gifs/" + mExerciseObject.getRawName() + ".gif");
                    mView.setExercise(mExerciseObject, drawable);


            } catch (IOException e) {
                e.printStackTrace();
            }
            inputStream.close();

        } catch (IOException e) {
            // The downloaded file is looked up by the bare raw name, with no .gif extension, in
            // the exercise GIF folder.
            File file = new File(FileConstants.getExerciseGifFolder(context), mExerciseObject.getRawName());
            GifDrawable drawable;
            try {
                drawable = new GifDrawable(file);
                mView.setExercise(mExerciseObject, drawable);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

    }

    public ExerciseObject getExerciseObject() {
        return mExerciseObject;
    }
}
