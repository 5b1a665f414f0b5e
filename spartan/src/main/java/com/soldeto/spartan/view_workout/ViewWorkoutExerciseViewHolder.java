/*
 * Shows one WorkoutExercise as a card. A click on the card reports the item the adapter holds at
 * the row's current position to the listener. A rest card with the exercise's rest time appears
 * above every row except the first.
 */
package com.soldeto.spartan.view_workout;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.soldeto.spartan.data.WorkoutExercise;
import com.soldeto.spartan.databinding.ItemWorkoutRoundExerciseBinding;
import com.soldeto.spartan.main.exercises.ExercisesBindings;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;
import com.soldeto.spartan.util.recycler_view.GenericRecyclerViewAdapter;

public class ViewWorkoutExerciseViewHolder extends BaseViewHolder<WorkoutExercise, GenericRecyclerViewAdapter, BaseRecyclerListener> {

    private ItemWorkoutRoundExerciseBinding mBinding;


    public ViewWorkoutExerciseViewHolder(GenericRecyclerViewAdapter adapter, ItemWorkoutRoundExerciseBinding binding, @Nullable BaseRecyclerListener listener) {
        super(adapter, binding.getRoot(), listener);
        mBinding = binding;

        ViewWorkoutExerciseViewHolder holder = this;
        mBinding.cvExercise.setOnClickListener(view -> {
            int position = holder.getAdapterPosition();
            // The position is NO_POSITION while the row is removed or not yet laid out, so the
            // click is dropped instead of reading a wrong item.
            if (position == RecyclerView.NO_POSITION) return;
            listener.onItemClick(adapter.getItem(position), view);
        });

    }


    @Override
    public void onBind(WorkoutExercise item, Context context) {
        mBinding.setExercise(item.getExercise());
        mBinding.setExerciseDetails(item.getExerciseDetails());

        // The first row has no exercise before it, so it shows no rest.
        if (getAdapterPosition() == 0) {
            mBinding.cvRest.setVisibility(View.GONE);
        } else {
            mBinding.cvRest.setVisibility(View.VISIBLE);
            ExercisesBindings.bindDurationText(mBinding.tvRest, "time", item.getExerciseDetails().getRest());
        }

    }
}
