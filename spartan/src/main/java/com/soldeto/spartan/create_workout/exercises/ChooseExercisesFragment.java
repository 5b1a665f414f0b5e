/*
 * Shows the exercises of the activity-scoped ChooseExercisesViewModel in a two-column grid whose
 * first row holds the tag list, and turns a tap into either a filtered reload or a chosen
 * exercise. onCreateView gets the view model and starts loading before onActivityCreated builds
 * the adapter and recycler view. Tapping an exercise wraps it in a WorkoutExercise with default
 * details for the round and position given to newInstance, and hands it back through the view
 * model's event.
 */
package com.soldeto.spartan.create_workout.exercises;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldeto.spartan.ViewModelFactory;
import com.soldeto.spartan.create_workout.CreateWorkoutActivity;
import com.soldeto.spartan.create_workout.CreateWorkoutFragment;
import com.soldeto.spartan.data.Exercise;
import com.soldeto.spartan.data.ExerciseDetails;
import com.soldeto.spartan.data.Tag;
import com.soldeto.spartan.data.WorkoutExercise;
import com.soldeto.spartan.databinding.MainFragBinding;
import com.soldeto.spartan.main.exercises.ExercisesAdapter;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;
import com.soldeto.spartan.util.recycler_view.RecyclerViewUtils;

import java.util.List;

public class ChooseExercisesFragment extends CreateWorkoutFragment implements BaseRecyclerListener {

    private ChooseExercisesViewModel mViewModel;
    private ExercisesAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private static final String ARG_ROUND      = "round";
    private static final String ARG_POSITION   = "position";
    private MainFragBinding mBinding;


    /**
     * Round and position go into the arguments so they survive recreation; onItemClick reads them.
     * For example, newInstance(3, 2) gives round 3 and position 2 on every chosen exercise.
     */
    public static ChooseExercisesFragment newInstance(int round, int position) {
        ChooseExercisesFragment fragment = new ChooseExercisesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_ROUND, round);
        bundle.putInt(ARG_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = MainFragBinding.inflate(inflater, container, false);
        // Taken from the activity, so the loaded list and the choose event are shared with the
        // activity rather than owned by this fragment.
        mViewModel = ViewModelFactory.obtainViewModel(getActivity(), ChooseExercisesViewModel.class);
        mBinding.setViewmodel(mViewModel);
        // Loading starts here, before setupAdapter runs in onActivityCreated.
        mViewModel.start();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupAdapter();
        // Retry reloads with tags null, the same call start() makes.
        mBinding.errorButton.setOnClickListener(v -> mViewModel.loadExercises(null));
    }


    private void setupAdapter() {
        mRecyclerView = mBinding.list;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Item 0, the tag list cast in onItemClick, spans both columns; exercises fill two
                // per row.
                return (position == 0) ? 2 : 1 ;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new ExercisesAdapter(getContext());
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);

        // Requires the host to be CreateWorkoutActivity, since its fab is hidden while scrolling.
        mRecyclerView.addOnScrollListener(RecyclerViewUtils.hideFabOnScrollListener(((CreateWorkoutActivity) getContext()).getFab()));
    }

    @Override
    public void onItemClick(Object item, View view) {
        if(item instanceof Exercise) {
            // Fallbacks when the arguments lack a round or position.
            int round = 1;
            int position = -1;

            // Apart from the round, the details use fixed defaults: the "reps" type, 20, 10000 and
            // null. Only round and position depend on where the fragment was opened.
            ExerciseDetails details = new ExerciseDetails(getArguments().getInt(ARG_ROUND, round), "reps", (long) 20, (long) 10000, null);
            details.setPosition(getArguments().getInt(ARG_POSITION, position));
            WorkoutExercise workoutExercise = new WorkoutExercise((Exercise) item, details);
            // Emitted as a single event, so the pick is delivered once and not replayed.
            mViewModel.getChooseExerciseEvent().setValue(workoutExercise);
        }
        else if(item instanceof Tag)
            mViewModel.loadExercises((List<Tag> )mAdapter.getItems().get(0));
    }

    @Override
    public FabModel getFab() {
        // Returns null, so this fragment supplies no FabModel of its own.
        return null;
    }

}
