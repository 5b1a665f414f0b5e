/*
 * Shows one exercise in a round's horizontal list and opens the exercise detail screen when it is
 * tapped. bind gives the exercise and this holder to the data binding, then picks the image
 * source. It uses the bundled asset under exercises/images when that asset can be opened.
 * Otherwise it uses a file named after the exercise's raw name in the exercise image folder, and
 * also passes the exercise's image URL to the loader. onClick puts the exercise UID in the intent
 * and, on Lollipop and later, starts the screen with a scene transition that shares the system bar
 * backgrounds.
 */
package com.mivemex.weight.fast.ui.Activities.ViewWorkout.ViewAdapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.view.Window;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.databinding.WorkoutRoundExerciseRowBinding;
import com.mivemex.weight.fast.ui.Activities.ViewExercise.ViewExercise;
import com.mivemex.weight.fast.ui.util.ClickHandler;
import com.mivemex.weight.fast.ui.util.FileConstants;
import com.mivemex.weight.fast.ui.util.LoadImage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ExerciseHolder extends RecyclerView.ViewHolder implements ClickHandler<ExerciseObject>{
    private WorkoutRoundExerciseRowBinding binding;
    private Activity mActivity;
    private AssetManager assetManager;

    public ExerciseHolder(Activity activity, WorkoutRoundExerciseRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        mActivity = activity;
        assetManager = activity.getResources().getAssets();
    }

    public void bind(ExerciseObject exerciseObject) {
        binding.setExerciseObject(exerciseObject);
        // This holder becomes the binding's handlers variable, the ClickHandler whose onClick
        // opens this row's exercise.
        binding.setHandlers(this);
        binding.executePendingBindings();
        // Prefer the bundled asset image; fall back to the downloaded file otherwise
        try {
            // Opening the stream only tests whether the asset exists. A missing asset throws
            // IOException and sends control to the file fallback. When the asset exists, the
            // stream is closed after the loader has been given the same path.
            InputStream is = assetManager.open("exercises/images/" + exerciseObject.getRawName() + ".jpg");
            LoadImage.loadLocalImage(mActivity, binding.imageViewWorkoutRoundExerciseRow, "exercises/images/" + exerciseObject.getRawName() + ".jpg");
            is.close();
        }
        catch (IOException e) {
            // The file name is the raw name with no extension, while the asset path appends
            // ".jpg".
            File image = new File(FileConstants.getExerciseImageFolder(mActivity), "" + exerciseObject.getRawName());
            LoadImage.loadFromFile(mActivity, binding.imageViewWorkoutRoundExerciseRow, image, exerciseObject.getImageUrl());
        }
    }

    @Override
    public void onClick(View view, ExerciseObject exerciseObject) {
        Intent i = new Intent(mActivity, ViewExercise.class);
        i.putExtra("exerciseUid", exerciseObject.getUID());

        // Scene transition animations need API 21 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Either system bar background view can be null, so only the views that are found are
            // paired with the window's transition names and shared between the two screens.
            View statusBar = mActivity.findViewById(android.R.id.statusBarBackground);
            View navigationBar = mActivity.findViewById(android.R.id.navigationBarBackground);
            List<Pair<View, String>> pairs = new ArrayList<>();
            if (statusBar != null){
                pairs.add(Pair.create(statusBar, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME));
            }
            if (navigationBar != null){
                pairs.add(Pair.create(navigationBar, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME));
            }

            // The list is copied into an array because makeSceneTransitionAnimation takes varargs
            // pairs.
            Bundle options = ActivityOptions.makeSceneTransitionAnimation(mActivity, pairs.toArray(new Pair[pairs.size()])).toBundle();
            ActivityCompat.startActivity(mActivity, i, options);
        }
        else {
            // Below API 21 the screen starts with no transition options.
            mActivity.startActivity(i);
        }

    }
}
