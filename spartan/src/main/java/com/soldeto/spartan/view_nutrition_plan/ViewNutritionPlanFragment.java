/*
 * Shows a nutrition plan. It binds the layout to the ViewModel obtained through the activity, asks
 * it to load the plan for the id argument, and sets a bold italic font from assets on the title.
 */
package com.soldeto.spartan.view_nutrition_plan;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.soldeto.spartan.ViewModelFactory;
import com.soldeto.spartan.databinding.ViewNutritionPlanFragBinding;

public class ViewNutritionPlanFragment extends Fragment {

    private ViewNutritionPlanFragBinding mBinding;
    private ViewNutritionPlanViewModel mViewModel;

    public static ViewNutritionPlanFragment newInstance(long id) {
        ViewNutritionPlanFragment fragment = new ViewNutritionPlanFragment();
        Bundle args = new Bundle();
        args.putLong("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ViewNutritionPlanFragBinding.inflate(inflater, container, false);

        mViewModel = ViewModelFactory.obtainViewModel(getActivity(), ViewNutritionPlanViewModel.class);

        // The ViewModel skips the load once it holds a plan, so a recreated view keeps the plan
        // already fetched.
        mViewModel.start(getArguments().getLong("id", 0));

        mBinding.setViewModel(mViewModel);

        // The typeface is created from the asset file each time the view is created.
        Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "font/TitilliumWeb-BoldItalic.ttf");
        mBinding.tvTitle.setTypeface(myTypeface);

        return mBinding.getRoot();
    }
}
