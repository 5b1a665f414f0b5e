/*
 * Binds the Plan at adapter position 0 into the header row, which the adapter builds for view type
 * 1.
 */
package com.soldeto.spartan.view_training_plan;

import android.content.Context;

import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.databinding.ViewTrainingPlanHeaderBinding;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;

public class ViewTrainingPlanHeaderViewHolder extends BaseViewHolder<Plan,
        ViewTrainingPlanAdapter, BaseRecyclerListener> {

    private ViewTrainingPlanHeaderBinding mBinding;

    public ViewTrainingPlanHeaderViewHolder(ViewTrainingPlanAdapter adapter, ViewTrainingPlanHeaderBinding binding, BaseRecyclerListener listener) {
        super(adapter, binding.getRoot(), listener);
        mBinding = binding;
    }

    @Override
    public void onBind(Plan item, Context context) {
        // The whole Plan goes to the layout, which reads whatever plan fields it shows.
        mBinding.setPlan(item);
    }
}
