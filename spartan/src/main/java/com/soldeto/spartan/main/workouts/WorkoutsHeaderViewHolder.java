/*
 * Shows a section header in the workouts list: the String item goes to the layout as its type, and
 * the layout's source value is fixed to "workouts".
 */
package com.soldeto.spartan.main.workouts;

import android.content.Context;

import com.soldeto.spartan.databinding.MainWorkoutHeaderBinding;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;

public class WorkoutsHeaderViewHolder extends BaseViewHolder<String, WorkoutsAdapter, BaseRecyclerListener> {

    private MainWorkoutHeaderBinding mBinding;

    public WorkoutsHeaderViewHolder(WorkoutsAdapter adapter, MainWorkoutHeaderBinding binding, BaseRecyclerListener listener) {
        super(adapter, binding.getRoot(), listener);
        mBinding = binding;
        // Set in the constructor, not in onBind, so it stays the same for every item the holder
        // later shows.
        this.mBinding.setFrom("workouts");
    }

    @Override
    public void onBind(String s, Context context) {
        mBinding.setType(s);
    }
}
