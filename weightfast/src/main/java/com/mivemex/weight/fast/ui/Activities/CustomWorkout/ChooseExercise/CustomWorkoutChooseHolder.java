/*
 * Binds one exercise to a data-bound row and forwards taps on it. bind sets the exercise and this
 * holder as the click handler, then applies the bindings at once rather than waiting for the next
 * frame. It then loads the image from the app's assets when that file exists; otherwise it uses a
 * file in the exercise image folder, passing the exercise's image URL along. onClick reports the
 * stored round and the tapped exercise to the action.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout.ChooseExercise;

import android.content.res.AssetManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.databinding.MainExercisesRowBinding;
import com.mivemex.weight.fast.ui.util.ClickHandler;
import com.mivemex.weight.fast.ui.util.FileConstants;
import com.mivemex.weight.fast.ui.util.LoadImage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class CustomWorkoutChooseHolder extends RecyclerView.ViewHolder implements ClickHandler<ExerciseObject>
{
    private AssetManager mAssetManager = itemView.getContext().getResources().getAssets();
    private MainExercisesRowBinding mBinding;
    private int mRound;
    private CustomWorkoutChooseContract.ExerciseListAction mAction;

    public CustomWorkoutChooseHolder(int round, CustomWorkoutChooseContract.ExerciseListAction action, MainExercisesRowBinding binding)
    {
        super(binding.getRoot());
        mRound = round;
        mAction = action;
        mBinding = binding;
    }
    public void bind(ExerciseObject exerciseObject)
    {
        mBinding.setExerciseObject(exerciseObject);
        mBinding.setHandlers(this);
        mBinding.executePendingBindings();

        try
        {
            // Opening the stream only tests whether the asset exists. An IOException means there
            // is no asset image, and control falls to the file path instead.
            InputStream is = mAssetManager.open("exercises/images/" + exerciseObject.getRawName() + ".jpg");
            LoadImage.loadLocalImage(itemView.getContext(), mBinding.imageViewMainExerciseRow, "exercises/images/" + exerciseObject.getRawName() + ".jpg");
            is.close();
        } catch (IOException e)
        {
            // The local file name is the raw name with no extension, unlike the asset path, which
            // adds .jpg.
            File image = new File (FileConstants.getExerciseImageFolder(itemView.getContext()), "" + exerciseObject.getRawName());
            LoadImage.loadFromFile(itemView.getContext(), mBinding.imageViewMainExerciseRow, image, exerciseObject.getImageUrl());
        }
    }

    @Override
    public void onClick(View view, ExerciseObject exerciseObject)
    {
       mAction.addExercise(mRound, exerciseObject);
    }
}
