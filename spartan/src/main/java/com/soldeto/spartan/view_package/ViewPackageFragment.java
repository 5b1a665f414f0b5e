/*
 * Shows a package's details. It binds the layout to the ViewModel obtained through the activity
 * and starts loading the package for the id argument. Once the activity exists, it attaches a
 * vertical list with a PlansAdapter whose listener is cleared.
 */
package com.soldeto.spartan.view_package;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soldeto.spartan.ViewModelFactory;
import com.soldeto.spartan.databinding.ViewPackageFragBinding;
import com.soldeto.spartan.main.plans.PlansAdapter;

public class ViewPackageFragment extends Fragment {

    private ViewPackageFragBinding mBinding;
    private ViewPackageViewModel mViewModel;
    private PlansAdapter mAdapter;

    public static ViewPackageFragment newInstance(long id) {
        ViewPackageFragment fragment = new ViewPackageFragment();
        Bundle args = new Bundle();
        args.putLong("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ViewPackageFragBinding.inflate(inflater, container, false);

        mViewModel = ViewModelFactory.obtainViewModel(getActivity(), ViewPackageViewModel.class);

        mBinding.setViewModel(mViewModel);

        // The ViewModel loads only while it holds no package, so a recreated view reuses the
        // loaded package; the load's success events drive billing in the activity.
        mViewModel.start(getArguments().getLong("id", 0));

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Setup waits until onActivityCreated so that getActivity returns the host passed to the
        // adapter.
        setupAdapter();
    }

    private void setupAdapter() {
        mBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new PlansAdapter(getActivity(), false);
        mAdapter.setListener(null);

        mBinding.list.setAdapter(mAdapter);
    }

}
