/*
 * Holds the plan for the nutrition screen. start asks PlanRepository for the plan of type
 * "nutrition" with the given id and stores it in the observable mPlan field that the layout binds
 * to.
 */
package com.soldeto.spartan.view_nutrition_plan;

import android.app.Application;
import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.data.source.PlanRepository;

public class ViewNutritionPlanViewModel extends AndroidViewModel {

    public ObservableField<Plan> mPlan = new ObservableField<>();

    private final PlanRepository mRepository;

    public ViewNutritionPlanViewModel(Application application, PlanRepository repository) {
        super(application);
        mRepository = repository;
    }

    public void start(long id) {
        // Fetches only while mPlan is empty, so repeated starts after a success do nothing; an
        // error leaves it null and the next start retries.
        if (mPlan.get() == null) {
            getPlan(id);
        }
    }

    private void getPlan(long id){
        Log.e("sssv", "sss+  " + "sss");
        mRepository.getPlan(id, "nutrition", new PlanRepository.GetPlanCallback() {
            @Override
            public void onSuccess(Plan plan) {
                mPlan.set(plan);
            }

            @Override
            public void onError() {

            }
        });
    }
}
