/*
 * Shows the workout being built as one flat list and turns taps into calls on
 * EditWorkoutViewModel. onCreateView observes the view model's rounds and flattens them into
 * mItems, and RoundsAdapter reads mItems by position. The adapter's clicks do one of three things:
 * open a picker dialog (editExercise, editRest) whose OK button writes back through the view
 * model, remove an exercise, or ask CreateWorkoutActivity to choose an exercise for a given round
 * and position. Every change the view model publishes re-flattens the rows, so the list never
 * edits its own rows.
 */
package com.soldeto.spartan.create_workout.workout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldeto.spartan.R;
import com.soldeto.spartan.ViewModelFactory;
import com.soldeto.spartan.create_workout.CreateWorkoutActivity;
import com.soldeto.spartan.create_workout.CreateWorkoutFragment;
import com.soldeto.spartan.create_workout.dialogs.WorkoutNameDialog;
import com.soldeto.spartan.create_workout.editExercise.EditExerciseBinding;
import com.soldeto.spartan.create_workout.editRest.EditRestBinding;
import com.soldeto.spartan.data.ExerciseDetails;
import com.soldeto.spartan.data.WorkoutExercise;
import com.soldeto.spartan.util.recycler_view.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The workout's rounds: each round's exercises with their reps or time and rest (tap to edit, or
 * remove), an "add exercise" per round and "add round" at the end. The FAB names and saves it.
 */
public class EditWorkoutFragment extends CreateWorkoutFragment {

    /**
     * Set in onCreateView and read by the FAB listener, the adapter and both dialogs, so none of
     * them may run before the view has been created.
     */
    private EditWorkoutViewModel mViewModel;
    /**
     * Mixes Integer round numbers with WorkoutExercise rows, and the type of each element tells
     * the adapter which row to draw. For example, rounds [[a, b], [c]] flatten to [1, a, b, 2, c].
     */
    private final List<Object> mItems = new ArrayList<>();

    @Override
    public int getTitle() {
        return R.string.createWorkout_title;
    }

    @Override
    public FabModel getFab() {
        // The dialog is prefilled with the workout's current name, so an edited workout offers its
        // old name.
        return new FabModel(R.drawable.ic_done, v -> {
            // Empty rounds are always dropped by removeExercise, so having no rounds means having
            // no exercises.
            if (mViewModel.isEmpty()) {
                Toast.makeText(getContext(), R.string.createWorkout_addExercises, Toast.LENGTH_SHORT).show();
            } else {
                WorkoutNameDialog.getInstance(mViewModel.mWorkout.get().getName()).show(getParentFragmentManager(), "name");
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is built in code, with no layout file, and is itself the fragment's whole view.
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        RoundsAdapter adapter = new RoundsAdapter();
        list.setAdapter(adapter);
        // The cast requires the host to be CreateWorkoutActivity; any other activity throws
        // ClassCastException here.
        list.addOnScrollListener(RecyclerViewUtils.hideFabOnScrollListener(((CreateWorkoutActivity) getActivity()).getFab()));

        mViewModel = ViewModelFactory.obtainViewModel(getActivity(), EditWorkoutViewModel.class);
        // Rows: a round's number, then its exercises; "add round" comes last.
        mViewModel.getRounds().observe(getViewLifecycleOwner(), rounds -> {
            // Every emission rebuilds all rows, because removing an exercise can drop a round and
            // renumber the rounds after it.
            mItems.clear();
            for (int i = 0; i < rounds.size(); i++) {
                // The boxed Integer is what marks a round header in getItemViewType and
                // onBindViewHolder.
                mItems.add(i + 1);
                mItems.addAll(rounds.get(i));
            }
            // A full refresh is used because the rows are rebuilt from scratch and no item-level
            // changes are computed.
            adapter.notifyDataSetChanged();
        });
        return list;
    }

    private static String time(long ms) {
        // Formats as minutes:seconds with minutes uncapped. For example, 95000 ms gives 1 minute
        // and 95 % 60 = 35 seconds, so "1:35", and 3600000 ms gives "60:00".
        return String.format("%d:%02d", TimeUnit.MILLISECONDS.toMinutes(ms), TimeUnit.MILLISECONDS.toSeconds(ms) % 60);
    }

    /** Reps or time: two pickers set up by EditExerciseBinding, the unit shown for time. */
    private void editExercise(WorkoutExercise exercise) {
        // Inflating with no parent is needed because the dialog, not a parent view, supplies the
        // layout.
        View view = getLayoutInflater().inflate(R.layout.create_workout_edit, null);
        NumberPicker first = view.findViewById(R.id.np_first);
        NumberPicker second = view.findViewById(R.id.np_second);
        TextView unit = view.findViewById(R.id.tv_unit);
        RadioGroup type = view.findViewById(R.id.rg_type);
        ExerciseDetails details = exercise.getExerciseDetails();
        // The listener is attached before the check call below so that the initial check also
        // fills the pickers; in the other order the pickers would stay unset until the user
        // switched type.
        type.setOnCheckedChangeListener((group, id) -> {
            String name = id == R.id.rb_time ? ExerciseDetails.TYPE_TIME : ExerciseDetails.TYPE_REPS;
            // Switching to the other type starts from 0 instead of reusing the number, because
            // reps are a count and time is in ms. For example, an exercise of 30 reps switched to
            // time gets duration 0.
            long duration = name.equals(details.getType()) ? details.getDuration() : 0;
            EditExerciseBinding.setNumberPicker(first, 1, name, duration);
            EditExerciseBinding.setNumberPicker(second, 2, name, duration);
            EditExerciseBinding.setTextUnit(unit, name);
        });
        // Any type other than TYPE_TIME opens with reps selected.
        type.check(ExerciseDetails.TYPE_TIME.equals(details.getType()) ? R.id.rb_time : R.id.rb_reps);
        new AlertDialog.Builder(requireContext())
                .setTitle(exercise.getExercise().getName())
                .setView(view)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // Clearing focus lets a number typed into a picker's text field be taken
                    // before getValue reads it.
                    view.clearFocus();
                    // Picker values are passed as they are, and the view model turns them into
                    // reps or ms.
                    mViewModel.editExercise(exercise, type.getCheckedRadioButtonId() == R.id.rb_time
                            ? ExerciseDetails.TYPE_TIME : ExerciseDetails.TYPE_REPS, first.getValue(), second.getValue());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** The rest after an exercise: minutes and seconds pickers set up by EditRestBinding. */
    private void editRest(WorkoutExercise exercise) {
        View view = getLayoutInflater().inflate(R.layout.create_workout_edit, null);
        NumberPicker minutes = view.findViewById(R.id.np_first);
        NumberPicker seconds = view.findViewById(R.id.np_second);
        // Rest has only one kind, so the reps/time choice is hidden and only the two pickers show.
        view.findViewById(R.id.rg_type).setVisibility(View.GONE);
        EditRestBinding.setRestPicker(minutes, 1, exercise.getExerciseDetails().getRest());
        EditRestBinding.setRestPicker(seconds, 2, exercise.getExerciseDetails().getRest());
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.createWorkout_restTitle)
                .setView(view)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    view.clearFocus();
                    // Same focus rule as in editExercise; the view model converts minutes and
                    // 5-second steps to ms.
                    mViewModel.editRest(exercise, minutes.getValue(), seconds.getValue());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private class RoundsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // One extra row beyond mItems holds the "add round" button.
            return mItems.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The layout id doubles as the view type, so onCreateViewHolder can inflate the view
            // type directly.
            if (position == mItems.size()) return R.layout.create_workout_add_round;
            return mItems.get(position) instanceof Integer ? R.layout.create_workout_round : R.layout.create_workout_exercise;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A bare holder is enough because onBindViewHolder looks up all views and listeners
            // itself.
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(viewType, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            // The click lambdas below capture this list; they read its size when clicked, not when
            // bound.
            List<List<WorkoutExercise>> rounds = mViewModel.getRounds().getValue();
            if (position == mItems.size()) {
                // Passing rounds.size() + 1 at position 0 makes addExercise in the view model
                // start a new round. For example, with 2 rounds the chosen exercise opens round 3.
                view.setOnClickListener(v -> ((CreateWorkoutActivity) getActivity()).chooseExercise(rounds.size() + 1, 0));
            } else if (mItems.get(position) instanceof Integer) {
                // Round numbers are 1-based, so round - 1 indexes the rounds list.
                int round = (Integer) mItems.get(position);
                ((TextView) view.findViewById(R.id.tv_round)).setText(getString(R.string.createWorkout_round, round));
                // Passing the round's current size appends the new exercise at its end. For
                // example, round 2 holding 3 exercises gets position 3.
                view.findViewById(R.id.bt_addExercise).setOnClickListener(v ->
                        ((CreateWorkoutActivity) getActivity()).chooseExercise(round, rounds.get(round - 1).size()));
            } else {
                WorkoutExercise exercise = (WorkoutExercise) mItems.get(position);
                // Time is stored in ms and shown as m:ss; reps are shown as a bare count in the
                // reps string.
                ExerciseDetails details = exercise.getExerciseDetails();
                ((TextView) view.findViewById(R.id.tv_name)).setText(exercise.getExercise().getName());
                ((TextView) view.findViewById(R.id.tv_duration)).setText(ExerciseDetails.TYPE_TIME.equals(details.getType())
                        ? time(details.getDuration()) : getString(R.string.workout_reps, "" + details.getDuration()));
                ((TextView) view.findViewById(R.id.bt_rest)).setText(getString(R.string.createWorkout_rest, time(details.getRest())));
                view.setOnClickListener(v -> editExercise(exercise));
                view.findViewById(R.id.bt_rest).setOnClickListener(v -> editRest(exercise));
                // Removal may drop an empty round and renumber the rest, and the observer in
                // onCreateView redraws all of that.
                view.findViewById(R.id.bt_remove).setOnClickListener(v -> mViewModel.removeExercise(exercise));
            }
        }
    }
}
