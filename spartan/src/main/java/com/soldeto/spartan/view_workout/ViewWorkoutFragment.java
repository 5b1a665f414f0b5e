/*
 * Shows the exercises of one workout. It reads the workout id from its arguments, starts the
 * shared view model loading that workout, and attaches a ViewWorkoutAdapter to the list. Item
 * clicks are turned into the view model's open-exercise event, which the activity observes.
 */
package com.soldeto.spartan.view_workout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soldeto.spartan.ViewModelFactory;
import com.soldeto.spartan.data.WorkoutExercise;
import com.soldeto.spartan.databinding.ViewWorkoutFragBinding;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;

public class ViewWorkoutFragment extends Fragment implements BaseRecyclerListener<WorkoutExercise> {

    private ViewWorkoutViewModel mViewModel;
    private ViewWorkoutAdapter mAdapter;
    private ViewWorkoutFragBinding mBinding;


    /**
     * Stores the id as a long under "id". onCreateView reads it back with a default of 0.
     */
    public static ViewWorkoutFragment newInstance(long id) {
        ViewWorkoutFragment fragment = new ViewWorkoutFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = ViewWorkoutFragBinding.inflate(inflater, container, false);

        // Uses the activity as owner, the same as ViewWorkoutActivity does, so both bind to one
        // workout.
        mViewModel = ViewModelFactory.obtainViewModel(getActivity(), ViewWorkoutViewModel.class);
        mBinding.setViewmodel(mViewModel);
        // Runs each time the view is created, so recreating the view loads the workout again.
        mViewModel.start(getArguments().getLong("id", 0));

        return mBinding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupAdapter();
    }


    private void setupAdapter() {
        mBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ViewWorkoutAdapter(getContext());
        // The fragment is the list's click listener, which is how clicks reach onItemClick.
        mAdapter.setListener(this);
        mBinding.list.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(WorkoutExercise item, View view) {

        // setValue must be called on the main thread. Clicks arrive there, and the activity's
        // observer then opens the exercise.
        mViewModel.getOpenExerciseEvent().setValue(item);

    }

}
