/*
 * Shows an unlock row whose whole surface opens the subscribe screen through SpartanActivity with
 * false as the third argument. It has no per-item content, so binding does nothing.
 */
package com.soldeto.spartan.main.workouts;

import android.app.Activity;
import android.content.Context;

import com.soldeto.spartan.SpartanActivity;
import com.soldeto.spartan.databinding.MainWorkoutUnlockBinding;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;
import com.soldeto.spartan.util.recycler_view.GenericRecyclerViewAdapter;

public class WorkoutsPremiumViewHolder extends BaseViewHolder {

    private MainWorkoutUnlockBinding mBinding;

    public WorkoutsPremiumViewHolder(Activity activity, GenericRecyclerViewAdapter adapter, MainWorkoutUnlockBinding binding, BaseRecyclerListener listener) {
        super(adapter, binding.getRoot(), listener);
        mBinding = binding;
        // The listener sits on itemView, so a tap anywhere on the row responds, unlike the banner
        // holders that wire individual buttons.
        itemView.setOnClickListener(v -> SpartanActivity.Companion.startActivitySubscribe(activity, 12, false, 105));
    }

    @Override
    public void onBind(Object o, Context context) {

    }
}
