/*
 * Holder for a String row of the plans list: it passes the string to its layout as the type, sets
 * the source to "plans" once at creation, and adds no click handling.
 */
package com.soldeto.spartan.main.plans;

import android.content.Context;

import com.soldeto.spartan.databinding.MainWorkoutHeaderBinding;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;

public class PlansHeaderViewHolder extends BaseViewHolder<String, PlansAdapter,
        BaseRecyclerListener> {
    private MainWorkoutHeaderBinding mBinding;

    public PlansHeaderViewHolder(PlansAdapter adapter, MainWorkoutHeaderBinding binding,
                                 BaseRecyclerListener listener) {
        super(adapter, binding.getRoot(), listener);

        mBinding = binding;
        mBinding.setFrom("plans");
    }

    @Override
    public void onBind(String type, Context context) {
        mBinding.setType(type);
    }

}
