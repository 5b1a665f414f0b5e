/*
 * Lists the plans in one shop package, read once from the database when the adapter is built. Each
 * row is a training row or a nutrition row, chosen from the plan's type. onCreateViewHolder builds
 * the matching holder, and onBindViewHolder hands it the plan at that position.
 */
package com.mivemex.weight.fast.ui.Activities.ViewShopItem;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mivemex.weight.fast.Objects.ContentObjects.Plan.PlanObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.databinding.NutritionPlanRowBinding;
import com.mivemex.weight.fast.databinding.TrainingPlanRowBinding;
import com.mivemex.weight.fast.ui.Activities.ViewShopItem.Holders.ViewShopNutritionPlan;
import com.mivemex.weight.fast.ui.Activities.ViewShopItem.Holders.ViewShopTrainingPlan;

import java.util.ArrayList;

public class ViewShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TRAINING_PLAN = 0;
    private static final int NUTRITION_PLAN = 1;

    private LayoutInflater inflater;
    private ArrayList<PlanObject> arrayList;

    /**
     * The context must be a ViewShop, because it is cast to reach getDb; any other context throws
     * ClassCastException here.
     */
    ViewShopAdapter(Context context, int packageUid) {
        inflater = LayoutInflater.from(context);
        arrayList = ((ViewShop) context).getDb().getPackagePlanMethods().getPackagePlans(packageUid);
    }

    @Override
    public int getItemViewType(int position) {
        // Only a type of exactly 1 maps to a training row; every other value, for example 2, maps
        // to a nutrition row.
        return arrayList.get(position).getType() == 1 ? TRAINING_PLAN : NUTRITION_PLAN;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout and holder class follow the view type, so a training row never gets a
        // nutrition binding.
        return viewType == TRAINING_PLAN
                ? new ViewShopTrainingPlan((TrainingPlanRowBinding) DataBindingUtil.inflate(inflater, R.layout.training_plan_row, parent, false), inflater)
                : new ViewShopNutritionPlan((NutritionPlanRowBinding) DataBindingUtil.inflate(inflater, R.layout.nutrition_plan_row, parent, false), inflater);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on the same type mapping as onCreateViewHolder; if the two ever
        // disagree, the cast fails.
        if (holder.getItemViewType() == TRAINING_PLAN) ((ViewShopTrainingPlan) holder).bind(arrayList.get(position));
        else ((ViewShopNutritionPlan) holder).bind(arrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
