/*
 * Adapter for a workout's rounds. It is built on the raw GenericRecyclerViewAdapter, so its items
 * aren't type-checked.
 */
package com.soldeto.spartan.view_workout;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soldeto.spartan.databinding.ItemWorkoutRoundBinding;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;
import com.soldeto.spartan.util.recycler_view.GenericRecyclerViewAdapter;

/**
 * One row a round; each item is the round's list of exercises.
 */
public class ViewWorkoutAdapter extends GenericRecyclerViewAdapter {

    /**
     * One pool per adapter, given to every round row it creates.
     */
    private final RecyclerView.RecycledViewPool mSharedPool = new RecyclerView.RecycledViewPool();

    public ViewWorkoutAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is read at creation, so it must be set before rows are built.
        return new ViewWorkoutRoundViewHolder(this, ItemWorkoutRoundBinding.inflate(layoutInflater, parent, false),
                listener, mSharedPool);
    }
}
