/*
 * Holds the shown plan and the id of the active plan as observables for data binding. It loads the
 * plan through PlanRepository and records starting and advancing the plan in SharedPrefManager. An
 * active day of -1 means the plan is not running, which the activity's button checks.
 */
package com.soldeto.spartan.view_training_plan;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.AndroidViewModel;

import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.data.source.PlanRepository;
import com.soldeto.spartan.data.source.local.SharedPrefManager;

public class ViewTrainingPlanViewModel extends AndroidViewModel {

    /**
     * Stays null until the first load succeeds.
     */
    public ObservableField<Plan> mPlan = new ObservableField<>();
    /**
     * Holds 0 while no plan is active.
     */
    public ObservableLong mActivePlanId = new ObservableLong();
    private PlanRepository mRepository;
    private SharedPrefManager mPrefManager;

    public ViewTrainingPlanViewModel(@NonNull Application application, PlanRepository repository, SharedPrefManager prefManager) {
        super(application);
        mRepository = repository;
        mPrefManager = prefManager;
    }

    public void start(long id) {
        if (mPlan.get() == null) {
            getPlan(id);
        }
    }

    public void getPlan(long id) {
        // An error leaves the current plan unchanged.
        mRepository.getPlan(id, "training", new PlanRepository.GetPlanCallback() {
            @Override
            public void onSuccess(Plan plan) {
                mPlan.set(plan);
                mActivePlanId.set(mPrefManager.getActivePlanId());
            }

            @Override
            public void onError() {

            }
        });
    }

    public void setActivePlan() {
        // The second argument is true for every kind other than "custom".
        mPrefManager.activatePlan(mPlan.get().getAutoId(), !mPlan.get().getKind().equals("custom"));
        mActivePlanId.set(mPlan.get().getAutoId());
        mPlan.get().setActiveDay(0);
        // The total is the number of plan entries, rest days included, and nextDay passes it on to
        // the preference manager.
        mPlan.get().setTotalWorkouts(mPlan.get().getTrainingPlan().size());
        // Changing fields inside the Plan does not notify observers, so a change is raised by
        // hand.
        mPlan.notifyChange();
    }

    public void nextDay() {
        mPrefManager.nextDayInPlan(mPlan.get().getTotalWorkouts());
        // After the last day the plan is over: no longer active, so the FAB starts it anew.
        mActivePlanId.set(mPrefManager.getActivePlanId());
        // While the plan stays active, the day moves up by one (3 becomes 4); once the active id
        // reads 0, the day becomes -1.
        mPlan.get().setActiveDay(mActivePlanId.get() == 0 ? -1 : mPlan.get().getActiveDay() + 1);
        mPlan.notifyChange();
    }
}
