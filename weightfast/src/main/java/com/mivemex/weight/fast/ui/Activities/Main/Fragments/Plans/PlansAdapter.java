/*
 * Adapter and loader callbacks for the plans list, which holds only training plans or only
 * nutrition plans at any one time. Loader 4 is started on construction and restarted by
 * updateList. Each restart builds a fresh PlansLoader with the current type and active plan, and
 * its result replaces the list. A result arriving while the list is empty is shown at once;
 * otherwise, on Lollipop and above, it goes through FadeAnimations.
 */
package com.mivemex.weight.fast.ui.Activities.Main.Fragments.Plans;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mivemex.weight.fast.Objects.ContentObjects.Plan.PlanObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.ActivePlan;
import com.mivemex.weight.fast.databinding.NutritionPlanRowBinding;
import com.mivemex.weight.fast.databinding.TrainingPlanRowBinding;
import com.mivemex.weight.fast.ui.Activities.Main.Fragments.Plans.Holders.NutritionPlanHolder;
import com.mivemex.weight.fast.ui.Activities.Main.Fragments.Plans.Holders.TrainingPlanHolder;
import com.mivemex.weight.fast.ui.Activities.Main.Main;
import com.mivemex.weight.fast.ui.Animations.FadeAnimations;

import java.util.ArrayList;

public class PlansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements LoaderManager.LoaderCallbacks<ArrayList<PlanObject>> {

    private static final int TRAINING_PLAN = 0;
    private static final int NUTRITION_PLAN = 1;

    private ArrayList<PlanObject> arrayList = new ArrayList<>();
    private Activity activity;
    private Plans plans;
    private LayoutInflater inflater;
    private ActivePlan mActivePlan;


    PlansAdapter(Activity activity, Plans plans) {
        this.activity = activity;
        this.plans = plans;

        inflater = LayoutInflater.from(activity);
        mActivePlan = new ActivePlan(activity);

        plans.getLoaderManager().initLoader(4, null, this);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, taken from the fragment's mode rather than the position.
        // Switching mode therefore makes RecyclerView create holders of the other kind.
        return plans.isTraining() ? TRAINING_PLAN : NUTRITION_PLAN;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        return viewType == TRAINING_PLAN ?
                new TrainingPlanHolder(activity, (TrainingPlanRowBinding)
                        DataBindingUtil.inflate(inflater, R.layout.training_plan_row, viewGroup, false), inflater) :
                new NutritionPlanHolder(activity, (NutritionPlanRowBinding)
                        DataBindingUtil.inflate(inflater, R.layout.nutrition_plan_row, viewGroup, false), inflater);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast follows the holder's own view type, which matches the layout chosen in
        // onCreateViewHolder.
        if (holder.getItemViewType() == TRAINING_PLAN)
            ((TrainingPlanHolder) holder).bind(arrayList.get(position));

        else
            ((NutritionPlanHolder) holder).bind(arrayList.get(position));
    }

    public void updateList() {
        // restartLoader drops the old loader and calls onCreateLoader again, which is how a
        // changed mode reaches the query.
        plans.getLoaderManager().restartLoader(4, null, this);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public Loader<ArrayList<PlanObject>> onCreateLoader(int i, Bundle bundle) {
        // The loader gets plan type 1 in training mode and 0 in nutrition mode.
        return new PlansLoader(activity, ((Main) activity).getDb(), plans.isTraining() ?
                1 : 0, mActivePlan);
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<PlanObject>> loader, ArrayList<PlanObject> arrayList) {

        // When the current list is empty, the new list is swapped in and every row is refreshed
        // directly. For example, the first load finds 0 rows here and takes this branch, while a
        // load arriving with 3 rows shown takes the other.
        if (this.arrayList.size() == 0) {

            this.arrayList.clear();
            this.arrayList = arrayList;
            notifyDataSetChanged();
        }

        else {

            // The field is replaced first, so the adapter already reports the new list to
            // whichever refresh follows.
            this.arrayList = arrayList;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                FadeAnimations.refreshRecyclerView(plans.getRecyclerView(), this);

            else
                notifyDataSetChanged();

        }
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<PlanObject>> loader) {

    }

}
