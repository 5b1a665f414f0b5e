/*
 * Shows the subscription banner row in the workouts list; its two buttons open the subscribe
 * screen through SpartanActivity, the subscribe button passing true and the learn-more button
 * false as the third argument. The banner has no per-item content, so binding does nothing.
 */
package com.soldeto.spartan.main.workouts;

import android.app.Activity;
import android.content.Context;

import com.soldeto.spartan.SpartanActivity;
import com.soldeto.spartan.databinding.MainSubscribeBanerBinding;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;
import com.soldeto.spartan.util.recycler_view.GenericRecyclerViewAdapter;

public class WorkoutSubscribeViewHolder extends BaseViewHolder {

    private MainSubscribeBanerBinding mBinding;

    public WorkoutSubscribeViewHolder(Activity activity, GenericRecyclerViewAdapter adapter, MainSubscribeBanerBinding binding, BaseRecyclerListener listener) {
        super(adapter, binding.getRoot(), listener);
        mBinding = binding;
        mBinding.btSubscribe.setOnClickListener(v -> SpartanActivity.Companion.startActivitySubscribe(activity, 12, true, 105));
        mBinding.btLearnMore.setOnClickListener(v -> SpartanActivity.Companion.startActivitySubscribe(activity, 12, false, 105));
    }

    @Override
    public void onBind(Object o, Context context) {

    }
}
