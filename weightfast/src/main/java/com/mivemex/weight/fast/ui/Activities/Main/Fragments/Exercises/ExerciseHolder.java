/*
 * Shows one exercise in the exercises grid and opens its detail screen on tap. bind() pushes the
 * exercise into the row's data binding and registers this holder as the click handler. It then
 * picks the image source: a JPEG bundled in the assets if one exists, otherwise a file in the
 * exercise image folder. onClick starts ViewExercise with the exercise UID. On Lollipop and later
 * it uses a scene transition that shares the status and navigation bar backgrounds.
 */
package com.mivemex.weight.fast.ui.Activities.Main.Fragments.Exercises;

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
import com.mivemex.weight.fast.databinding.MainExercisesRowBinding;
import com.mivemex.weight.fast.ui.Activities.ViewExercise.ViewExercise;
import com.mivemex.weight.fast.ui.util.ClickHandler;
import com.mivemex.weight.fast.ui.util.FileConstants;
import com.mivemex.weight.fast.ui.util.LoadImage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ClickHandler so bind() can pass this holder to the layout as its click handler.
 */
public class ExerciseHolder extends RecyclerView.ViewHolder
        implements ClickHandler<ExerciseObject> {

    private Activity activity;
    private MainExercisesRowBinding binding;
    private AssetManager assetManager;

    public ExerciseHolder(Activity activity, MainExercisesRowBinding binding) {
        super(binding.getRoot());
        this.activity = activity;
        this.binding = binding;
        // Looked up once per holder and reused each time a recycled row is rebound.
        assetManager = activity.getResources().getAssets();
    }

    public void bind(ExerciseObject exerciseObject) {
        binding.setExerciseObject(exerciseObject);
        binding.setHandlers(this);
        // Applies the bindings now instead of on the next frame, so a recycled row never shows the
        // previous exercise's text.
        binding.executePendingBindings();
        try {
            // The stream only tests that the asset exists; an IOException means there is no
            // bundled image. For example, raw name "squat" is looked up as
            // "exercises/images/squat.jpg".
            InputStream is = assetManager.open("exercises/images/" + exerciseObject.getRawName() + ".jpg");
            LoadImage.loadLocalImage(activity, binding.imageViewMainExerciseRow,
                    "exercises/images/" + exerciseObject.getRawName() + ".jpg");
            is.close();
        } catch (IOException e) {
            // The fallback file is named by the raw name alone, with no ".jpg" added, and the
            // image URL is passed along with it.
            File image = new File(FileConstants.getExerciseImageFolder(activity), "" + exerciseObject.getRawName());
            LoadImage.loadFromFile(activity, binding.imageViewMainExerciseRow, image, exerciseObject.getImageUrl());
        }

    }

    @Override
    public void onClick(View view, ExerciseObject exerciseObject) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent intent = new Intent(activity, ViewExercise.class);
            intent.putExtra("exerciseUid", exerciseObject.getUID());

            // Either view may be null, so the transition gets zero, one or two shared pairs.
            View statusBar = activity.findViewById(android.R.id.statusBarBackground);
            View navigationBar = activity.findViewById(android.R.id.navigationBarBackground);

            List<Pair<View, String>> pairs = new ArrayList<Pair<View, String>>();
            if (statusBar != null) {
                pairs.add(Pair.create(statusBar, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME));
            }
            if (navigationBar != null) {
                pairs.add(Pair.create(navigationBar, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME));
            }
            Bundle optionsBundle = ActivityOptions.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()])).toBundle();
            ActivityCompat.startActivity(activity, intent, optionsBundle);
        } else {
            Intent intent = new Intent(activity, ViewExercise.class);
            intent.putExtra("exerciseUid", exerciseObject.getUID());
            activity.startActivity(intent);
        }
    }
}
