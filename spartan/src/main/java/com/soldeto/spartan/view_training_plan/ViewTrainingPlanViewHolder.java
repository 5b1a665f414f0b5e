/*
 * Binds one workout day of the plan into a list row, together with its index in the plan.
 */
package com.soldeto.spartan.view_training_plan;

import android.content.Context;

import com.soldeto.spartan.data.Workout;
import com.soldeto.spartan.databinding.ViewTrainingPlanItemBinding;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;

public class ViewTrainingPlanViewHolder extends BaseViewHolder<Workout,
        ViewTrainingPlanAdapter, BaseRecyclerListener> {

    private ViewTrainingPlanItemBinding mBinding;

    public ViewTrainingPlanViewHolder(ViewTrainingPlanAdapter adapter, ViewTrainingPlanItemBinding binding, BaseRecyclerListener listener) {
        super(adapter, binding.getRoot(), listener);
        mBinding = binding;
    }

    @Override
    public void onBind(Workout item, Context context) {
        mBinding.setWorkout(item);
        // One is subtracted because the header occupies position 0, so the first workout gets
        // index 0 and shows as day 1.
        mBinding.setPosition(getAdapterPosition() - 1);
    }

    /**
     * Exposed so the adapter can set the active day on the binding after onBind.
     */
    public ViewTrainingPlanItemBinding getBinding() {
        return mBinding;
    }
}
