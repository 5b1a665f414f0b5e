/*
 * Shows one round, a list of WorkoutExercise, as a card with a horizontal list of its exercises, a
 * "round N" title and a rest card. The rest shown is the rest of the round's first exercise, and
 * it appears for every round except the first. Clicks in the inner list go to the same listener as
 * the outer list.
 */
package com.soldeto.spartan.view_workout;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldeto.spartan.R;
import com.soldeto.spartan.data.WorkoutExercise;
import com.soldeto.spartan.databinding.ItemWorkoutRoundBinding;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;
import com.soldeto.spartan.util.recycler_view.GenericRecyclerViewAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ViewWorkoutRoundViewHolder extends BaseViewHolder<List<WorkoutExercise>, GenericRecyclerViewAdapter, BaseRecyclerListener> {

    private final ItemWorkoutRoundBinding mBinding;

    private final RecyclerView.RecycledViewPool mSharedPool;
    private RecyclerView.LayoutManager mLayoutManager;



    public ViewWorkoutRoundViewHolder(GenericRecyclerViewAdapter adapter, ItemWorkoutRoundBinding binding, @Nullable BaseRecyclerListener listener, RecyclerView.RecycledViewPool sharedPool) {
        super(adapter, binding.getRoot(), listener);
        mBinding = binding;
        mSharedPool = sharedPool;

        // Created once per holder and kept when the holder is bound again to another round.
        mLayoutManager = new LinearLayoutManager(binding.getRoot().getContext(), RecyclerView.HORIZONTAL, false);
        mBinding.horizontalRv.setLayoutManager(mLayoutManager);
    }



    @Override
    public void onBind(List<WorkoutExercise> item, Context context) {

        // A new inner adapter is made on every bind. Passing mListener to it sends clicks on inner
        // exercises to the outer list's listener.
        ViewWorkoutAdapterHorizontal adapterHorizontal = new ViewWorkoutAdapterHorizontal(context);
        adapterHorizontal.setListener(mListener);
        mBinding.horizontalRv.setAdapter(adapterHorizontal);



        mBinding.setExercises(item);
        // Round numbers start at 1, so adapter position 0 is shown as round "1".
        mBinding.tvRound.setText(String.format(context.getString(R.string.round), "" + (getAdapterPosition() + 1)));

        // Show rest time
        if (getAdapterPosition() != 0) {
            // The round's first exercise stands for the rest of the whole round, so the round list
            // must not be empty.
            long restTime = item.get(0).getExerciseDetails().getRest();

            String time;
            // Rest up to 60000 ms is shown in whole seconds: 45500 becomes "45" and 60000 becomes
            // "60". Longer rest is shown as mm:ss: 90000 gives 1 minute and 90 − 60 = 30 seconds,
            // so "01:30".
            if (restTime <= 60000) {
                time = String.format(context.getString(R.string.seconds), "" + restTime / 1000);
            } else {
                time = String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(restTime), TimeUnit.MILLISECONDS.toSeconds(restTime) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(restTime)));
            }

            mBinding.tvRest.setText(String.format(context.getString(R.string.rest),  time));
            mBinding.cardRest.setVisibility(View.VISIBLE);
        } else {
            mBinding.cardRest.setVisibility(View.GONE);
        }

    }
}
