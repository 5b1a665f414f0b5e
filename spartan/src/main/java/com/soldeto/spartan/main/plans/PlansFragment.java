/*
 * Plans tab of the main screen. It lists plans through a PlansAdapter in main mode, switches
 * between training and nutrition plans with the activity's floating button, and routes clicks on
 * plan cards, setup cards and the tag row. Plans and the current type live in the activity-scoped
 * PlansViewModel, and the profile in MainBaseViewModel decides which screen a setup card opens.
 */
package com.soldeto.spartan.main.plans;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldeto.spartan.Injection;
import com.soldeto.spartan.R;
import com.soldeto.spartan.SpartanActivity;
import com.soldeto.spartan.ViewModelFactory;
import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.data.source.local.SharedPrefManager;
import com.soldeto.spartan.databinding.MainFragBinding;
import com.soldeto.spartan.main.MainActivity;
import com.soldeto.spartan.main.MainBaseViewModel;
import com.soldeto.spartan.main.MainFragment;
import com.soldeto.spartan.tutorial.TutorialUtil;
import com.soldeto.spartan.util.Analytics;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;
import com.soldeto.spartan.util.recycler_view.RecyclerViewUtils;

import java.util.List;

@SuppressWarnings("ConstantConditions")
public class PlansFragment extends MainFragment implements BaseRecyclerListener<Object> {

    private PlansViewModel mViewModel;
    private MainBaseViewModel mMainViewModel;
    private MainFragBinding mBinding;
    private PlansAdapter mAdapter;
    private SharedPrefManager prefManager;
    private boolean isVisible = false;

    public static PlansFragment newInstance() {
        return new PlansFragment();
    }

    @Override
    public int getTitle() {
        return R.string.title_plans;
    }

    @Override
    public FabModel getFab() {
        // The icon shows the type the button switches to: nutrition while training plans are
        // listed, training otherwise.
        return new FabModel(mViewModel.mCurrentType.equals("training") ?
                R.drawable.ic_nutrition : R.drawable.ic_training, view -> {

            // The type flips first, so the analytics event, the tutorial and the refreshed icon
            // below all refer to the new type.
            mViewModel.changeType();

            if (mViewModel.mCurrentType.equals("training")) {
                new Analytics(getContext()).makeMainNavEvent("training_plans");
            } else {
                new Analytics(getContext()).makeMainNavEvent("nutrition_plans");

                TutorialUtil.showNutritionPlansTutorial(getActivity());
            }

            // The button is hidden and shown around the icon change, and getFab() is called again
            // only to read the icon for the new type.
            FloatingActionButton fab = (FloatingActionButton) view;
            fab.hide();
            fab.setImageResource(getFab().getIcon());
            fab.show();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = MainFragBinding.inflate(inflater, container, false);
        prefManager = Injection.provideSharedPrefManager(requireContext());
        // Both view models come from the activity, so their state outlasts this fragment's view.
        mViewModel = ViewModelFactory.obtainViewModel(getActivity(), PlansViewModel.class);
        mMainViewModel = ViewModelFactory.obtainViewModel(getActivity(), MainBaseViewModel.class);

        mBinding.setViewmodel(mViewModel);
        mViewModel.start();

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupAdapter();

        mViewModel.getOpenCustomPlanEvent().observe(getViewLifecycleOwner(), event -> {
            // After 250 ms, the first Plan marked custom is sent to the open-plan event, and
            // nothing happens if there is none. The list is read when the delay ends, not when the
            // event arrives.
            new Handler().postDelayed(() -> {
                Log.e("sss", "" + mViewModel.mItems.size());
                for (int i = 0; i < mViewModel.mItems.size(); i++) {
                    if (mViewModel.mItems.get(i) instanceof Plan) {
                        if (mViewModel.mItems.get(i).isCustom()) {
                            mViewModel.getOpenPlanEvent().setValue(mViewModel.mItems.get(i));
                            break;
                        }
                    }
                }
            }, 250);
        });
    }

    private void setupAdapter() {
        mBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));

        // Main mode lets the adapter insert the custom-plan setup card.
        mAdapter = new PlansAdapter(getActivity(), true);
        mAdapter.setListener(this);
        mBinding.list.setAdapter(mAdapter);

        // The host must be a MainActivity, whose floating button hides while the list scrolls.
        mBinding.list.addOnScrollListener(RecyclerViewUtils.hideFabOnScrollListener(((MainActivity)getContext()).getFab()));
    }

    @Override
    public void onItemClick(Object item, View v) {
        // Items that are neither a Plan nor a String reload the plans with the list at position 0
        // and the current type.
        if (item instanceof Plan)
            mViewModel.getOpenPlanEvent().setValue((Plan) item);
        else if (item instanceof String) {

            // Because prefManager.isCustomPlan() is part of this test, any String row takes this
            // branch when that flag is set, including headers and the expired-trial keys.
            if (item.equals("free_trial") ||
                    item.equals("pro_trial") ||
                    item.equals("sub") ||
                    prefManager.isCustomPlan()) {
                // The condition holds only when a profile is loaded and its plan is set up, which
                // passes 11. Otherwise, including when no profile is loaded yet, 8 is passed.
                if (mMainViewModel.getProfile().getValue() != null &&
                (mMainViewModel.getProfile().getValue() == null || mMainViewModel.getProfile().getValue().isPlanSetup())) {
                    SpartanActivity.Companion.startActivity(requireActivity(), 11, 0);
                } else {
                    SpartanActivity.Companion.startActivity(requireActivity(), 8, 0);
                }
            } else if (item.equals("free_trial_end")) {
                SpartanActivity.Companion.startActivity(requireActivity(), 9, 0);
            } else if (item.equals("pro_trial_end")) {
                SpartanActivity.Companion.startActivity(requireActivity(), 10, 0);
            }
        } else
            mViewModel.getPlans((List) mAdapter.getItem(0), mViewModel.mCurrentType);
    }

    public void showTutorial() {
        if (mViewModel.mCurrentType.equals("training")) {
            // For training, the tutorial points at the floating button. When it finishes, the
            // pager moves to page 3 without animation after 400 ms, unless the fragment has left
            // its activity by then.
            TutorialUtil.showTrainingPlansTutorial(getActivity(), ((MainActivity) getActivity()).getFab(),
                    () -> {
                        new Handler().postDelayed(() -> {
                            if (getActivity() != null) ((MainActivity) getActivity()).getViewPager().setCurrentItem(3, false);
                        }, 400);
                    });
        } else {
            TutorialUtil.showNutritionPlansTutorial(getActivity());
        }
    }

}
