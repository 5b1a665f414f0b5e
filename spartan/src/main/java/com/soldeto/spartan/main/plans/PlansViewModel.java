/*
 * Loads plan lists of one type through PlanRepository into the inherited item list and error flag,
 * and exposes one-shot events for opening a plan or a custom plan. getPlans stores the requested
 * type in mCurrentType before querying, so changeType and updatePlans reuse whatever type was last
 * asked for. start with an empty list, and a successful result for request code 104, both load the
 * "training" type.
 */
package com.soldeto.spartan.main.plans;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.soldeto.spartan.R;
import com.soldeto.spartan.SingleLiveEvent;
import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.data.Tag;
import com.soldeto.spartan.data.source.PlanRepository;
import com.soldeto.spartan.main.MainViewModel;

import java.util.List;

public class PlansViewModel extends MainViewModel<Plan> {

    /**
     * Empty until the first getPlans call; changeType treats any value other than "training", this
     * empty start included, as a switch to "training".
     */
    public String mCurrentType = "";

    private PlanRepository mRepository;

    private final SingleLiveEvent<Plan> mOpenPlanEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Void> mOpenCustomPlanEvent = new SingleLiveEvent<>();

    public PlansViewModel(Application application, PlanRepository repository) {
        super(application);
        mRepository = repository;
    }

    @Override
    public String getErrorTitle() {
        return mContext.getString(R.string.plans_emptyTitle);
    }

    @Override
    public String getErrorDes() {
        return mContext.getString(R.string.plans_emptyDescription);
    }

    @Override
    public String getErrorButton() {
        return null;
    }

    @Override
    public @DrawableRes int getErrorIcon() {
        return R.drawable.ic_today;
    }

    @Override
    public void start() {
        // Skips the reload when items are already held, so a recreated view keeps the list it had.
        if (mItems.isEmpty()) {
            getPlans(null, "training");
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
            // Loads "training" even if "nutrition" was showing, because getPlans overwrites
            // mCurrentType.
            getPlans(null, "training");
            if (data != null && data.getBooleanExtra("customPlan", false)) mOpenCustomPlanEvent.call();
        }
    }

    public SingleLiveEvent<Plan> getOpenPlanEvent() {
        return mOpenPlanEvent;
    }

    public SingleLiveEvent<Void> getOpenCustomPlanEvent() {
        return mOpenCustomPlanEvent;
    }

    public void getPlans(@Nullable List<Tag> tags, String type) {
        mCurrentType = type;
        mRepository.getPlans(tags, mCurrentType, new PlanRepository.GetPlansCallback() {
            @Override
            public void onSuccess(List plans) {
                // The new result replaces the list; an empty result still clears it and sets the
                // error flag, so the empty-screen texts show.
                mItems.clear();
                mItems.addAll(plans);
                mError.set(plans.isEmpty());
            }

            @Override
            public void onError() {
                // Previously loaded items stay in place; only the error flag changes.
                mError.set(true);
            }
        });
    }

    public void changeType() {
        // Example: "training" becomes "nutrition", and "nutrition" becomes "training".
        mCurrentType = mCurrentType.equals("training") ? "nutrition" : "training";
        getPlans(null, mCurrentType);
    }

    public void updatePlans() {
        getPlans(null, mCurrentType);
    }
}
