/*
 * Shows the plan's days in a list. It reads the plan id from its arguments, asks the view model to
 * load that plan and binds the view model to its layout. The list gets its layout manager and a
 * new adapter in onActivityCreated, after the view exists.
 */
package com.soldeto.spartan.view_training_plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soldeto.spartan.ViewModelFactory;
import com.soldeto.spartan.databinding.ViewTrainingPlanFragBinding;

public class ViewTrainingPlanFragment extends Fragment {

    private ViewTrainingPlanViewModel mViewModel;
    private ViewTrainingPlanFragBinding mBinding;
    private ViewTrainingPlanAdapter mAdapter;

    /**
     * The id is kept in the arguments bundle, so a recreated fragment reads the same plan.
     */
    public static ViewTrainingPlanFragment newInstance(long id) {
        ViewTrainingPlanFragment f = new ViewTrainingPlanFragment();
        Bundle args = new Bundle();
        args.putLong("id", id);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = ViewTrainingPlanFragBinding.inflate(inflater, container, false);

        mViewModel = ViewModelFactory.obtainViewModel(getActivity(), ViewTrainingPlanViewModel.class);
        // start loads the plan only while none is held, so recreating the view does not load it
        // again.
        mViewModel.start(getArguments().getLong("id", 0));

        mBinding.setViewModel(mViewModel);

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupAdapter();
    }

    private void setupAdapter() {
        mBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ViewTrainingPlanAdapter(getContext());
        mBinding.list.setAdapter(mAdapter);
    }
}
