/*
 * Hosts the list of rounds used to build a custom workout, and routes row actions to dialogs and
 * to the host activity. setPresenter must run before onCreateView, which calls the presenter's
 * start to add a trailing empty round before the adapter is built over the presenter's rounds
 * list. Deletions go through the presenter, which edits that list and calls back removeExercise
 * and removeRound to notify the adapters. The floating button opens the name dialog, whose done
 * saves through the presenter and finishes the activity. Methods that cast getContext need the
 * fragment to be hosted by CustomWorkoutActivity.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.CustomWorkoutActivity;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.CustomWorkoutFragment;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.ExerciseDetails.CustomWorkoutExerciseDetails;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.NameWorkout.CustomWorkoutNameDialog;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList.Round.CustomWorkoutRoundAdapter;

public class CustomWorkoutListFragment extends CustomWorkoutFragment implements CustomWorkoutListContract.View {
    private RecyclerView mRecyclerView;
    private CustomWorkoutListContract.Presenter mPresenter;
    private CustomWorkoutListAdapter mAdapter;

    public static CustomWorkoutListFragment newInstance() {
        return new CustomWorkoutListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.custom_workout_list_fragment, container, false);

        mRecyclerView = root.findViewById(R.id.recyclerView_customWorkoutListFragment);

        // start must run before setList, because the adapter's item count reads the last round and
        // so needs at least one.
        mPresenter.start();
        setList();

        return root;
    }

    @Override
    public void setPresenter(CustomWorkoutListContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setList() {
        // The adapter gets the presenter's own list rather than a copy, so the presenter's edits
        // show up after a notify call.
        mAdapter = new CustomWorkoutListAdapter(getContext(), this, mPresenter.getRoundsArray());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void updateListItem(CustomWorkoutRoundAdapter adapter, int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void removeListItem(CustomWorkoutRoundAdapter adapter, int round, int exercise) {
        // The removal goes through the presenter, which then calls removeExercise, and possibly
        // removeRound, back on this view.
        mPresenter.deleteExercise(adapter, round, exercise);
    }

    @Override
    public void removeExercise(CustomWorkoutRoundAdapter adapter, int exercise) {
        adapter.notifyItemRemoved(exercise);
    }

    @Override
    public void removeRound(int round) {
        mAdapter.notifyItemRemoved(round);
        // Rows after the removed one shift up, and the range change rebinds them. Example:
        // removing round 1 of four leaves three, so rows 1 and 2 are rebound.
        mAdapter.notifyItemRangeChanged(round, mPresenter.getRoundsArray().size() - round);
    }

    @Override
    public void showExerciseDialog(ExerciseObject exerciseObject, CustomWorkoutRoundAdapter adapter, int round, int position) {
        CustomWorkoutExerciseDetails mDetailsDialog = new CustomWorkoutExerciseDetails(getContext(), this, adapter, round, position, exerciseObject);
        mDetailsDialog.show();
    }

    @Override
    public void addExercise(int round) {
        ((CustomWorkoutActivity) getContext()).setChooseFragment(round);
    }

    @Override
    public void done(String name) {
        // A missing workoutId extra gives 0.
        int workoutId = ((CustomWorkoutActivity)getContext()).getIntent().getIntExtra("workoutId", 0);
        // The workout is saved before RESULT_OK is set and the activity is finished.
        mPresenter.addToDB(workoutId, name);
        ((CustomWorkoutActivity)getContext()).setResult(Activity.RESULT_OK);
        ((CustomWorkoutActivity)getContext()).finish();
    }

    @Override
    public int getFragmentId() {
        return 0;
    }

    @Override
    public int getFragmentTitle() {
        return R.string.customWorkout_listTitle;
    }

    @Override
    public int getFabIcon() {
        return R.drawable.ic_done;
    }

    @Override
    public View.OnClickListener getClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least two rounds are needed, one of them being the empty trailing round kept
                // by start and deleteExercise. Otherwise a toast asks for exercises.
                if(mPresenter.getRoundsArray().size() > 1) {
                    // The dialog opens with the activity's current name and reports back through
                    // done on this fragment.
                    CustomWorkoutNameDialog nameDialog = new CustomWorkoutNameDialog(getContext(), CustomWorkoutListFragment.this, ((CustomWorkoutActivity)getContext()).getName());
                    nameDialog.show();
                }else{
                    Toast.makeText(getContext(), getString(R.string.customWorkout_toast_addExercises), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }
}
