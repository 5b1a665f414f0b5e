/*
 * Adapter for the exercises within one round; each row is a ViewWorkoutExerciseViewHolder.
 */
package com.soldeto.spartan.view_workout;

import android.content.Context;
import android.view.ViewGroup;

import com.soldeto.spartan.databinding.ItemWorkoutRoundExerciseBinding;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;
import com.soldeto.spartan.util.recycler_view.GenericRecyclerViewAdapter;

/**
 * The exercises of one round, side by side.
 */
public class ViewWorkoutAdapterHorizontal extends GenericRecyclerViewAdapter {

    public ViewWorkoutAdapterHorizontal(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new row gets the current listener, so setListener must come before the rows are
        // created.
        return new ViewWorkoutExerciseViewHolder(this, ItemWorkoutRoundExerciseBinding.inflate(layoutInflater, parent, false),
                listener);
    }
}
