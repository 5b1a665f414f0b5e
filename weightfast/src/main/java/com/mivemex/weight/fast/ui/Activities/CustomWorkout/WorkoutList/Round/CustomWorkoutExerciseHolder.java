/*
 * Binds one cell of a round's horizontal exercise strip, either to a real exercise or to a
 * placeholder "add" cell. The round adapter calls bind for exercise rows and addExercise for the
 * trailing slot, and both register this holder as the click handler. onClick tells the two apart
 * by a UID of zero, then calls the list actions with the round index given at construction. Images
 * come from a bundled asset when one exists, otherwise from a file in the exercise image folder
 * together with the exercise's image URL.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList.Round;

import android.content.res.AssetManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.databinding.WorkoutRoundExerciseRowBinding;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList.CustomWorkoutListContract;
import com.mivemex.weight.fast.ui.util.ClickHandler;
import com.mivemex.weight.fast.ui.util.FileConstants;
import com.mivemex.weight.fast.ui.util.LoadImage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class CustomWorkoutExerciseHolder extends RecyclerView.ViewHolder implements ClickHandler<ExerciseObject> {
    private WorkoutRoundExerciseRowBinding mBinding;
    private CustomWorkoutListContract.ExerciseListActions mExerciseListActions;
    private CustomWorkoutRoundAdapter mAdapter;
    private AssetManager mAssetManager;
    /**
     * Round index from the adapter; onClick forwards it so the list actions know which round this
     * cell belongs to.
     */
    private int mRound;



    public CustomWorkoutExerciseHolder(WorkoutRoundExerciseRowBinding mBinding, CustomWorkoutListContract.ExerciseListActions exerciseListActions, int round, CustomWorkoutRoundAdapter adapter) {
        super(mBinding.getRoot());
        this.mBinding = mBinding;
        mRound = round;
        mExerciseListActions = exerciseListActions;
        mAdapter = adapter;
        // Fetched once per holder and reused on every rebind of this recycled view.
        mAssetManager = itemView.getContext().getResources().getAssets();
    }

    public void bind(ExerciseObject exerciseObject) {
        mBinding.setExerciseObject(exerciseObject);
        mBinding.setHandlers(this);
        // Applies the bound values now rather than on a later frame, so a recycled row shows this
        // exercise straight away.
        mBinding.executePendingBindings();

        try {
            // Check if we have a local image , if not we download
            InputStream is = mAssetManager.open("exercises/images/" + exerciseObject.getRawName() + ".jpg");
            LoadImage.loadLocalImage(itemView.getContext(), mBinding.imageViewWorkoutRoundExerciseRow, "exercises/images/" + exerciseObject.getRawName() + ".jpg");
            is.close();
        } catch (IOException e) {

            // Load image from the source
            File image = new File(FileConstants.getExerciseImageFolder(itemView.getContext()), "" + exerciseObject.getRawName());
            LoadImage.loadFromFile(
                    itemView.getContext(),
                    mBinding.imageViewWorkoutRoundExerciseRow,
                    image,
                    exerciseObject.getImageUrl());

        }
    }

    public void addExercise() {
         // The placeholder gets UID 0, which onClick reads as the add cell; tapping it in round 2
         // calls addExercise(2).
         ExerciseObject exerciseObject = new ExerciseObject.Builder(
                 0,
                 itemView.getContext().getString(R.string.customWorkout_addExercise),
                 "",
                 "",
                 0,
                 "")
                 .build();


        mBinding.setHandlers(this);
        mBinding.imageViewWorkoutRoundExerciseRow.setImageResource(R.drawable.add_image);
        mBinding.setExerciseObject(exerciseObject);
        // INVISIBLE rather than GONE keeps the reps text's space, so the add cell keeps the same
        // layout as exercise cells.
        mBinding.textViewRepsWorkoutRoundExerciseRow.setVisibility(View.INVISIBLE);
        mBinding.executePendingBindings();
    }


    @Override
    public void onClick(View view, ExerciseObject object) {
        if (object.getUID() == 0) {
            mExerciseListActions.addExercise(mRound);
        } else {
            // Passes this round's adapter and the holder's current position within it along with
            // the tapped exercise.
            mExerciseListActions.showExerciseDialog(object, mAdapter, mRound, getAdapterPosition());
        }
    }
}
