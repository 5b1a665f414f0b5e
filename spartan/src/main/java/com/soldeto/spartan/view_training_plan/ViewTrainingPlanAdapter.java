/*
 * Lists a Plan header at position 0 followed by the plan's workouts, choosing the row layout by
 * the item's class. Each workout row is given the plan's active day so it can mark earlier days as
 * done. The rows are filled through setItems(list, plan), which puts the header in front of the
 * workouts.
 */
package com.soldeto.spartan.view_training_plan;

import android.content.Context;
import android.view.ViewGroup;

import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.databinding.ViewTrainingPlanHeaderBinding;
import com.soldeto.spartan.databinding.ViewTrainingPlanItemBinding;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;
import com.soldeto.spartan.util.recycler_view.GenericRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewTrainingPlanAdapter extends GenericRecyclerViewAdapter {

    /**
     * A workout index, not an adapter position: the header shifts every workout down by one
     * position.
     */
    private int mCurrentDay = 0;

    public ViewTrainingPlanAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 comes from getItemViewType for a Plan and builds the header; every other
        // item gets a workout row.
        if (viewType == 1) {
            return new ViewTrainingPlanHeaderViewHolder(this,
                    ViewTrainingPlanHeaderBinding.inflate(layoutInflater, parent, false),
                    listener);
        } else {
            return new ViewTrainingPlanViewHolder(this,
                    ViewTrainingPlanItemBinding.inflate(layoutInflater, parent, false),
                    listener);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.onBind(items.get(position), holder.itemView.getContext());
        if (holder instanceof ViewTrainingPlanViewHolder) {
            ((ViewTrainingPlanViewHolder) holder).getBinding().setCurrentDay(mCurrentDay);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof Plan) {
            return 1;
        }
        return 2;
    }

    /**
     * The refreshed position is currentDay in adapter terms, which is the workout at index
     * currentDay - 1 because of the header. For example, moving from day 2 to day 3 refreshes
     * position 3, which holds workout 2, the day that now shows as done.
     */
    public void setCurrentDay(int currentDay) {
        mCurrentDay = currentDay;
        notifyItemChanged(currentDay);
    }

    /**
     * The active day is stored before the items are set, so rows bound from the new list already
     * get the new day. A plan with 5 workouts gives 6 items.
     */
    public void setItems(List list, Plan plan) {
        List allItems = new ArrayList();
        mCurrentDay = plan.getActiveDay();
        allItems.add(plan);
        allItems.addAll(list);
        setItems(allItems);
    }
}
