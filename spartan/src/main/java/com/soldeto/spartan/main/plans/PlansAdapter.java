/*
 * Builds the plans list, where each entry's runtime type picks its row. A List is the tag filter
 * row, and a String is a header or, for five fixed keys, a custom-plan setup card. A Plan is a
 * custom, training or nutrition card. In main mode, setItems inserts one setup key after the first
 * entry, with the key chosen from the PRO flag, the stored subscription and the trial state.
 */
package com.soldeto.spartan.main.plans;

import android.app.Activity;
import android.view.ViewGroup;

import com.soldeto.spartan.Injection;
import com.soldeto.spartan.SpartanApplication;
import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.data.Profile;
import com.soldeto.spartan.data.source.UserRepository;
import com.soldeto.spartan.data.source.local.SharedPrefManager;
import com.soldeto.spartan.databinding.FilterRowBinding;
import com.soldeto.spartan.databinding.MainPlanCustomItemBinding;
import com.soldeto.spartan.databinding.MainPlanNutritionItemBinding;
import com.soldeto.spartan.databinding.MainPlanSetupCustomItemBinding;
import com.soldeto.spartan.databinding.MainPlanTrainingItemBinding;
import com.soldeto.spartan.databinding.MainWorkoutHeaderBinding;
import com.soldeto.spartan.filter.FilterVH;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;
import com.soldeto.spartan.util.recycler_view.GenericRecyclerViewAdapter;

import java.util.List;

import timber.log.Timber;

public class PlansAdapter extends GenericRecyclerViewAdapter {

    private final static int TYPE_TAGS = -1;
    private final static int TYPE_CUSTOM_PLAN_ACTIVE = 4;
    private final static int TYPE_TRAINING_PLAN = 0;
    private final static int TYPE_NUTRITION_PLAN = 1;
    private final static int TYPE_HEADER = 2;
    private final static int TYPE_CUSTOM_PLAN_SETUP = 3;

    /**
     * Read once at construction; outside PRO builds it stays false without consulting preferences.
     */
    private boolean mIsSub;
    /**
     * Unboxed in setItems, so the value passed to the constructor must not be null.
     */
    private Boolean mIsMain;
    /**
     * Recomputed on every setItems call; with no stored profile it counts as true.
     */
    private boolean mIsCustomPlanTrial;

    public PlansAdapter(Activity context, Boolean main) {
        super(context);

        SharedPrefManager prefManager = Injection.provideSharedPrefManager(context);
        mIsSub = SpartanApplication.getIS_PRO() ? prefManager.isSub() : false;

        mIsMain = main;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;

        switch (viewType) {
            case TYPE_TAGS:
                holder = new FilterVH(this, FilterRowBinding.inflate(layoutInflater, parent,
                        false), listener);
                break;
            case TYPE_HEADER:
                holder = new PlansHeaderViewHolder(this, MainWorkoutHeaderBinding.inflate(
                        layoutInflater, parent, false), listener);
                break;
            case TYPE_CUSTOM_PLAN_SETUP:
                holder = new PlanSetupCustomPlanViewHolder(this, MainPlanSetupCustomItemBinding.inflate(
                        layoutInflater, parent, false), listener);
                break;
            case TYPE_CUSTOM_PLAN_ACTIVE:
                holder = new PlansCustomViewHolder(this, MainPlanCustomItemBinding.inflate(
                        layoutInflater, parent, false), listener);
                break;
            case TYPE_TRAINING_PLAN:
                holder = new PlansTrainingViewHolder(this, MainPlanTrainingItemBinding.inflate(
                        layoutInflater, parent, false), listener);
                break;
            // TYPE_NUTRITION_PLAN and any unknown type use the nutrition holder.
            default:
                holder = new PlansNutritionViewHolder(this, MainPlanNutritionItemBinding.inflate(
                        layoutInflater, parent, false), listener);
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof List)
            return TYPE_TAGS;
        else if (items.get(position) instanceof String) {
            // These five keys are exactly the ones setItems can insert, and the fragment's click
            // handling checks the same strings. Any other String goes to the header holder as its
            // type.
            if (items.get(position).equals("free_trial") ||
                    items.get(position).equals("free_trial_end") ||
                    items.get(position).equals("pro_trial") ||
                    items.get(position).equals("pro_trial_end") ||
                    items.get(position).equals("sub")) {
                return TYPE_CUSTOM_PLAN_SETUP;
            } else {
                return TYPE_HEADER;
            }

        }
        else if (items.get(position) instanceof Plan) {
            // A custom plan gets its own card whatever its type. Any other plan is a training card
            // only when its type equals "training" and a nutrition card otherwise; the nutrition
            // card is also the fallback for entries of any other class.
            if (((Plan) items.get(position)).isCustom()) {
                return TYPE_CUSTOM_PLAN_ACTIVE;
            } else {
                return ((Plan) getItem(position)).getType().equals("training") ?
                        TYPE_TRAINING_PLAN : TYPE_NUTRITION_PLAN;
            }
        } else
            return TYPE_NUTRITION_PLAN;
    }

    @Override
    public void setItems(List items) {
        // The trial is read at each load, as a plan finished on another screen ends it.
        SharedPrefManager prefManager = Injection.provideSharedPrefManager(context);
        // A profile with the custom-plan trial flag, or the stored custom-plan flag, keeps the
        // trial open; with no profile the trial also counts as open.
        Profile profile = new UserRepository(context).getProfile();
        if (profile != null) {
            Timber.e("Custom Plan is: " + prefManager.isCustomPlan());
            mIsCustomPlanTrial = profile.getCustomPlanTrial() || prefManager.isCustomPlan();
        } else {
            mIsCustomPlanTrial = true;
        }

        this.items.clear();
        this.items.addAll(items);

        // Only main mode gets a setup card, and the emptiness check makes index 1 a valid
        // insertion point.
        if (mIsMain && this.items.isEmpty() == false) {
            boolean hasCustom = false;
            boolean isTraining = false;

            // hasCustom comes from this scan; the isTraining it sets is overwritten by the next
            // loop.
            for (Object plan: items) {
                if (plan instanceof Plan && ((Plan)plan).isCustom()) {
                    hasCustom = true;
                    isTraining = ((Plan)plan).getType().equals("training");

                    break;
                }
            }

            // The type of the list is decided by its first plan
            for (Object plan: items) {
                if (plan instanceof Plan) {
                    isTraining = ((Plan)plan).getType().equals("training");

                    break;
                }
            }

            // Example: a non-PRO build with no custom plan, a first plan of type "training" and an
            // open trial gives [entry 0, "free_trial", plans...]; once the trial is over the key
            // is "free_trial_end". PRO builds use the pro_ keys, or "sub" when the subscription
            // flag is set. If the first plan is not training, or the list has no Plan, no card is
            // added.
            if (hasCustom == false && isTraining) {
                if (!SpartanApplication.Companion.getIS_PRO()) {
                    if (mIsCustomPlanTrial) {
                        this.items.add(1, "free_trial");
                    } else {
                        this.items.add(1, "free_trial_end");
                    }
                } else {
                    if (!mIsSub) {
                        if (mIsCustomPlanTrial) {
                            this.items.add(1, "pro_trial");
                        } else {
                            this.items.add(1, "pro_trial_end");
                        }
                    } else {
                        this.items.add(1, "sub");
                    }

                }
            }
        }

        // The whole list is redrawn, since positions shift after the insertion.
        notifyDataSetChanged();
    }
}
