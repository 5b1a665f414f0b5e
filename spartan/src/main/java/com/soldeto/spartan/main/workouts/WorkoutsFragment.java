/*
 * Hosts the workouts list: it binds WorkoutsViewModel, creates a WorkoutsAdapter in
 * onActivityCreated and sends row clicks back to the view model, either as an open-workout event
 * or as a reload with the chosen filter. Its floating button opens workout creation; when
 * getIS_PRO() is false this is allowed only while fewer than three custom workouts are listed. A
 * bottom-scroll event from the view model moves the list to its end, and showTutorial walks
 * through the floating button before switching pages.
 */
package com.soldeto.spartan.main.workouts;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldeto.spartan.R;
import com.soldeto.spartan.SpartanApplication;
import com.soldeto.spartan.ViewModelFactory;
import com.soldeto.spartan.data.Workout;
import com.soldeto.spartan.data.WorkoutsFilter;
import com.soldeto.spartan.databinding.MainFragBinding;
import com.soldeto.spartan.main.MainActivity;
import com.soldeto.spartan.main.MainFragment;
import com.soldeto.spartan.tutorial.TutorialUtil;
import com.soldeto.spartan.util.DialogUtil;
import com.soldeto.spartan.util.LinkUtils;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;
import com.soldeto.spartan.util.recycler_view.RecyclerViewUtils;

public class WorkoutsFragment extends MainFragment implements BaseRecyclerListener {

    private WorkoutsViewModel mViewModel;

    private WorkoutsAdapter mAdapter;

    private MainFragBinding mBinding;

    private RecyclerView mRecyclerView;

    private boolean isVisible = false;

    public static WorkoutsFragment newInstance() {
        return new WorkoutsFragment();
    }

    @Override
    public int getTitle() {
        return R.string.title_workouts;
    }

    @Override
    public MainFragment.FabModel getFab() {
        return new MainFragment.FabModel(R.drawable.ic_add, v -> {


            // When the pro flag is set, or before the adapter exists, creation opens without
            // counting.
            if (!SpartanApplication.getIS_PRO() && mAdapter != null) {
                // Counts only custom Workout rows among the adapter's items, skipping headers,
                // filters and banners. Example: two custom workouts give 2, below 3, so creation
                // opens; with three listed the dialog shows instead.
                int customWorkouts = 0;
                for (Object o : mAdapter.getItems()) {
                    if (o instanceof Workout && ((Workout) o).getCustom()) {
                        Log.e("sss", "sss");
                        customWorkouts++;
                    }
                }
                if (customWorkouts < 3) {
                    mViewModel.getOpenCreateWorkoutEvent().call();
                } else {
                    // Confirming the dialog opens the pro app link from resources.
                    DialogUtil.INSTANCE.areYouSure(getContext(), "Custom Workout Limit", "Go pro",
                            () -> LinkUtils.openLink(getContext(), getString(R.string.appLink_pro)));
                }
            } else {
                mViewModel.getOpenCreateWorkoutEvent().call();
            }

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = MainFragBinding.inflate(inflater, container, false);
        mViewModel = ViewModelFactory.obtainViewModel(getActivity(), WorkoutsViewModel.class);
        mBinding.setViewmodel(mViewModel);
        mViewModel.start();

        // Observed with the view's lifecycle owner so it stops with the view. The callback uses
        // mRecyclerView and mAdapter, which are set only in setupAdapter, so the event must arrive
        // after onActivityCreated.
        mViewModel.getToBottomEvent().observe(getViewLifecycleOwner(), v -> mRecyclerView.scrollToPosition(mAdapter.getItemCount()));

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupAdapter();
    }

    private void setupAdapter() {
        this.mRecyclerView = mBinding.list;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new WorkoutsAdapter(getActivity());
        mAdapter.setListener(this);

        mRecyclerView.setAdapter(mAdapter);
        // Casts the context to MainActivity and passes its floating button to the shared scroll
        // listener.
        mRecyclerView.addOnScrollListener(RecyclerViewUtils.hideFabOnScrollListener(((MainActivity) getContext()).getFab()));

    }

    @Override
    public void onItemClick(Object item, View view) {
        // Other item classes, such as headers, are ignored. A WorkoutsFilter arriving here was
        // already toggled by its view holder and is reloaded with false as the second argument.
        if (item instanceof Workout) mViewModel.getOpenWorkoutEvent().setValue((Workout) item);
        else if (item instanceof WorkoutsFilter) mViewModel.loadWorkouts((WorkoutsFilter) item, false);
    }


    public void showTutorial() {
        // Casts require a MainActivity host. When the tutorial ends, the callback sets the
        // activity's fromWorkoutTut flag and, 400 ms later, moves the view pager to index 1
        // without animation.
        TutorialUtil.showWorkoutTutorial(getActivity(), ((MainActivity) getActivity()).getFab(), () -> {
            ((MainActivity) getActivity()).fromWorkoutTut = true;
            new Handler().postDelayed(() -> ((MainActivity) getActivity()).getViewPager().setCurrentItem(1, false), 400L);
        });
    }
}
