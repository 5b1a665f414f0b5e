/*
 * Shows the workouts filter bar. Each chip flips one flag on the bound WorkoutsFilter in place and
 * passes that same object to the listener, which in WorkoutsFragment reloads workouts with it.
 */
package com.soldeto.spartan.main.workouts;

import android.content.Context;

import com.soldeto.spartan.data.WorkoutsFilter;
import com.soldeto.spartan.databinding.MainWorkoutFilterBinding;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;
import com.soldeto.spartan.util.recycler_view.GenericRecyclerViewAdapter;

public class WorkoutsFilterViewHolder extends BaseViewHolder {

    private MainWorkoutFilterBinding binding;

    public WorkoutsFilterViewHolder(GenericRecyclerViewAdapter adapter, MainWorkoutFilterBinding binding, BaseRecyclerListener listener) {
        super(adapter, binding.getRoot(), listener);
        this.binding = binding;

        // Needs onBind to have set a filter before the first click, or the getter has nothing to
        // toggle. Example: noEquipment false becomes true, then the changed filter goes to
        // onItemClick.
        this.binding.cFilterNoEquipment.setOnClickListener(v -> {
            this.binding.getWorkoutsFilter().setNoEquipment(!this.binding.getWorkoutsFilter().getNoEquipment());
            listener.onItemClick(this.binding.getWorkoutsFilter(), this.binding.getRoot());
        });

        // Same toggle for the short-workouts flag; the no-equipment flag keeps its value.
        this.binding.cFilterShort.setOnClickListener(v -> {
            this.binding.getWorkoutsFilter().setShortWorkouts(!this.binding.getWorkoutsFilter().getShortWorkouts());
            listener.onItemClick(this.binding.getWorkoutsFilter(), this.binding.getRoot());
        });

    }

    @Override
    public void onBind(Object o, Context context) {
        // The cast holds because WorkoutsAdapter creates this holder only for WorkoutsFilter
        // items.
        binding.setWorkoutsFilter((WorkoutsFilter) o);
    }
}
