/*
 * Binds a Workout to a data-bound row and reports taps through the listener the adapter gives.
 */
package com.soldeto.spartan.main.workouts;

import android.content.Context;

import com.soldeto.spartan.data.Workout;
import com.soldeto.spartan.databinding.MainWorkoutItemBinding;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;

/**
 * Row for one Workout; a tap hands the workout to the listener.
 */
public class WorkoutsViewHolder extends BaseViewHolder<Workout, WorkoutsAdapter, BaseRecyclerListener> {

    private final MainWorkoutItemBinding mBinding;

    public WorkoutsViewHolder(WorkoutsAdapter adapter, MainWorkoutItemBinding binding, BaseRecyclerListener listener) {
        super(adapter, binding.getRoot(), listener);
        mBinding = binding;
        // Set once per holder; the workout is read from the binding at tap time, so a recycled row
        // reports the workout it now shows.
        itemView.setOnClickListener(view -> listener.onItemClick(mBinding.getWorkout(), view));
    }

    @Override
    public void onBind(Workout workout, Context context) {
        mBinding.setWorkout(workout);
    }
}
