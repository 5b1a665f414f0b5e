/*
 * Holder for one exercise card: it hands the Exercise to its data binding and reports clicks to
 * the shared listener.
 */
package com.soldeto.spartan.main.exercises;

import android.content.Context;

import com.soldeto.spartan.data.Exercise;
import com.soldeto.spartan.databinding.ItemExerciseBinding;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;

public class ExercisesViewHolder extends BaseViewHolder<Exercise, ExercisesAdapter,
        BaseRecyclerListener> {
    private ItemExerciseBinding mBinding;

    public ExercisesViewHolder(ExercisesAdapter adapter, ItemExerciseBinding binding,
                               BaseRecyclerListener listener) {
        super(adapter, binding.getRoot(), listener);

        mBinding = binding;

        // The item is looked up by adapter position when the click happens, so the click reports
        // whatever entry the holder shows at that moment.
        itemView.setOnClickListener(view -> listener.onItemClick(adapter.getItem(getAdapterPosition()), view));
    }

    @Override
    public void onBind(Exercise item, Context context) {
        mBinding.setExercise(item);
    }

}
