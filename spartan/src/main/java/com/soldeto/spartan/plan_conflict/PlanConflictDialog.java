/*
 * Builds a modal dialog listing the conflicting plans from PlanConflictViewModel and waits for a
 * tap. The view model is made at construction but loads only in show(). The dialog exists only
 * after show(), which onItemClick relies on.
 */
package com.soldeto.spartan.plan_conflict;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.hawk.Hawk;
import com.soldeto.spartan.Injection;
import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.databinding.PlanConflictDialogBinding;
import com.soldeto.spartan.main.plans.PlansAdapter;

/**
 * Asks which plan to go on with when sign-in found another plan in progress on the account; done
 * runs once the choice is stored.
 */
public class PlanConflictDialog implements PlanConflictListener {

    private final Activity mActivity;
    private final Runnable mDone;
    private final PlanConflictViewModel mViewModel;
    private AlertDialog mDialog;

    public PlanConflictDialog(Activity activity, Runnable done) {
        mActivity = activity;
        mDone = done;
        mViewModel = new PlanConflictViewModel(Injection.providePlanRepository(activity),
                Injection.provideDatabase(activity).planDao(), Injection.provideSharedPrefManager(activity),
                Injection.provideAppExecutors());
    }

    public void show() {
        // Without a stored conflict id nothing is shown, so callers can call show() on every
        // start.
        if (!Hawk.contains("plan_conflict_id")) return;
        PlanConflictDialogBinding binding = PlanConflictDialogBinding.inflate(mActivity.getLayoutInflater());
        PlansAdapter adapter = new PlansAdapter(mActivity, false);
        adapter.setListener(this);
        binding.list.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.list.setAdapter(adapter);
        binding.setListener(this);
        binding.setViewModel(mViewModel);
        mViewModel.start();
        // Not cancelable, so the dialog stays until a plan is picked.
        mDialog = new AlertDialog.Builder(mActivity).setView(binding.getRoot()).setCancelable(false).show();
    }

    @Override
    public void onItemClick(Plan plan, View view) {
        // The choice is stored and the conflict keys dropped before done runs, so the caller's
        // refresh already sees the kept plan.
        mViewModel.keep(plan);
        mDialog.dismiss();
        mDone.run();
    }
}
