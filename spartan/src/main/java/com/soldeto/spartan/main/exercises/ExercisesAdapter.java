/*
 * Feeds the exercises grid. An entry that is itself a List becomes the filter row, and every other
 * entry becomes an exercise card. Both holder types get the listener the fragment sets, and
 * setItems swaps the contents in place.
 */
package com.soldeto.spartan.main.exercises;

import android.content.Context;
import android.view.ViewGroup;

import com.soldeto.spartan.databinding.FilterRowBinding;
import com.soldeto.spartan.databinding.ItemExerciseBinding;
import com.soldeto.spartan.filter.FilterVH;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;
import com.soldeto.spartan.util.recycler_view.GenericRecyclerViewAdapter;

import java.util.List;

public class ExercisesAdapter extends GenericRecyclerViewAdapter {

    private final static int TYPE_FILTER = 0;
    private final static int TYPE_EXERCISE = 1;

    public ExercisesAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;

        // Any type other than TYPE_FILTER, TYPE_EXERCISE included, uses the exercise holder.
        switch (viewType) {
            case TYPE_FILTER:
                holder = new FilterVH(this, FilterRowBinding.inflate(layoutInflater, parent,
                        false), listener);
                break;
            default:
                holder = new ExercisesViewHolder(this, ItemExerciseBinding.inflate(layoutInflater,
                        parent, false), listener);
                break;
        }

        return holder;
    }

    @Override
    public void setItems(List items) {
        // When rows are already shown, the list is refilled in place and fully redrawn; the first
        // load goes through the base adapter instead.
        if (this.items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        } else {
            super.setItems(items);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The check uses the runtime type alone, so a List at any position is drawn as a filter
        // row.
        return items.get(position) instanceof List ? TYPE_FILTER : TYPE_EXERCISE;
    }
}
