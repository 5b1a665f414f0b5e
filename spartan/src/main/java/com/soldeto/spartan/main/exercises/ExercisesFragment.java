/*
 * Exercises tab of the main screen. It shows exercises in a two-column grid whose first row spans
 * both columns, opens an exercise or refilters on a click, and shows its tutorial on resume only
 * while it is the visible page. The view model is scoped to the activity, so its items outlive
 * this fragment's view, and start() loads only when nothing is loaded yet.
 */
package com.soldeto.spartan.main.exercises;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldeto.spartan.R;
import com.soldeto.spartan.ViewModelFactory;
import com.soldeto.spartan.data.Exercise;
import com.soldeto.spartan.data.Tag;
import com.soldeto.spartan.databinding.MainFragBinding;
import com.soldeto.spartan.main.MainFragment;
import com.soldeto.spartan.tutorial.TutorialUtil;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;

import java.util.List;

@SuppressWarnings("ConstantConditions")
public class ExercisesFragment extends MainFragment implements BaseRecyclerListener {

    private MainFragBinding mBinding;
    private ExercisesViewModel mViewModel;
    private ExercisesAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Mirrors the last setMenuVisibility call so that onResume can read it.
     */
    boolean isVisible = false;

    public static ExercisesFragment newInstance() {
        return new ExercisesFragment();
    }

    @Override
    public int getTitle() {
        return R.string.title_exercises;
    }

    @Override
    public FabModel getFab() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = MainFragBinding.inflate(inflater, container, false);
        mViewModel = ViewModelFactory.obtainViewModel(getActivity(), ExercisesViewModel.class);

        mBinding.setViewmodel(mViewModel);
        mViewModel.start();

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isVisible)
            TutorialUtil.showExercisesTutorial(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is built here, after onCreateView has inflated the binding it attaches to.
        setupAdapter();

        // The error button retries the load with no filters.
        mBinding.errorButton.setOnClickListener(view -> mViewModel.loadExercises(null));
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        isVisible = menuVisible;
    }

    private void setupAdapter() {
        mRecyclerView = mBinding.list;

        GridLayoutManager llm = new GridLayoutManager(getContext(), 2);
        llm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 holds the filter row, so it takes both spans; every other cell takes
                // one.
                return position == 0 ? 2 : 1;
            }
        });

        mRecyclerView.setLayoutManager(llm);
        mAdapter = new ExercisesAdapter(getContext());
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(Object item, View v) {
        // A Tag click refilters with the whole tag list stored at position 0, not just the clicked
        // tag. Items of any other class are ignored.
        if (item instanceof Exercise)
            mViewModel.getOpenExerciseEvent().setValue((Exercise) item);
        else if (item instanceof Tag)
            mViewModel.loadExercises((List<Tag>) mAdapter.getItems().get(0));
    }

}
