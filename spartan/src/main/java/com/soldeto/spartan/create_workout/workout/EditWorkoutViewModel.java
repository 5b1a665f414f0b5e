/*
 * Holds the workout under construction and applies every edit to its rounds. The rounds live in a
 * LiveData that the fragment observes. Each mutating method changes the list in place and then
 * calls setValue with the same list, because an in-place change alone notifies nobody. start loads
 * an existing workout once, and save hands the workout to AsyncWorkoutRepository with its chosen
 * name. Name checks answer asynchronously through getWorkoutNameError.
 */
package com.soldeto.spartan.create_workout.workout;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.soldeto.spartan.SingleLiveEvent;
import com.soldeto.spartan.data.Workout;
import com.soldeto.spartan.data.WorkoutExercise;
import com.soldeto.spartan.data.source.AsyncWorkoutRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom workout being created, edited or cloned: its rounds of exercises (numbered 1..n, none
 * left empty) and its name. Shared by CreateWorkoutActivity, its fragments and the name dialog.
 */
public class EditWorkoutViewModel extends AndroidViewModel {

    /**
     * Public so that the fragment and the name dialog can read the current name; a new workout
     * starts with no exercises.
     */
    public final ObservableField<Workout> mWorkout = new ObservableField<>(newWorkout());
    /**
     * Starts from the blank workout's exercises; start replaces both this and mWorkout after a
     * load.
     */
    private final MutableLiveData<List<List<WorkoutExercise>>> mRounds = new MutableLiveData<>(mWorkout.get().getExercises());
    private final SingleLiveEvent<Boolean> mWorkoutNameError = new SingleLiveEvent<>();

    private final AsyncWorkoutRepository mRepository;
    /**
     * Keeps a second start call, such as one made when the screen is recreated, from reloading and
     * overwriting the user's edits.
     */
    private boolean mStarted = false;

    public EditWorkoutViewModel(@NonNull Application application, AsyncWorkoutRepository repository) {
        super(application);
        mRepository = repository;
    }

    private static Workout newWorkout() {
        Workout workout = new Workout();
        workout.setExercises(new ArrayList<>());
        return workout;
    }

    /**
     * Loads workout id (0 for a new one) once. A clone becomes a new custom workout with the same
     * rounds; an edit keeps the id, so saving replaces it.
     */
    public void start(int id, String type) {
        // An id of 0 returns before mStarted is set, so a later call with a real id still loads.
        if (mStarted || id == 0) return;
        mStarted = true;
        mRepository.getWorkout(id, new AsyncWorkoutRepository.GetWorkoutCallback() {
            @Override
            public void onSuccess(Workout workout) {
                if ("CLONE".equals(type)) {
                    workout.setId(null);
                    workout.setAppId(0);
                }
                mWorkout.set(workout);
                mRounds.setValue(workout.getExercises());
            }

            @Override
            public void onError() {
            }
        });
    }

    public LiveData<List<List<WorkoutExercise>>> getRounds() {
        return mRounds;
    }

    public boolean isEmpty() {
        // Never null, because mRounds is created with a list and only ever set to lists.
        return mRounds.getValue().isEmpty();
    }

    /**
     * Puts a chosen exercise at its position in its 1-based round; the round after the last starts
     * a new round.
     */
    public void addExercise(WorkoutExercise exercise) {
        List<List<WorkoutExercise>> rounds = mRounds.getValue();
        int round = exercise.getExerciseDetails().getRound();
        // Only one round can be added at a time: with 2 rounds, round 3 appends a list, but round
        // 4 throws at get. The position must be between 0 and the round's size.
        if (round > rounds.size()) rounds.add(new ArrayList<>());
        rounds.get(round - 1).add(exercise.getExerciseDetails().getPosition(), exercise);
        // The same list is set again only to notify observers.
        mRounds.setValue(rounds);
    }

    /** A round left empty is removed and the rounds after it are renumbered. */
    public void removeExercise(WorkoutExercise exercise) {
        List<List<WorkoutExercise>> rounds = mRounds.getValue();
        // The exercise's own round number is used to find its list, so the renumbering below must
        // keep those numbers current.
        List<WorkoutExercise> round = rounds.get(exercise.getExerciseDetails().getRound() - 1);
        round.remove(exercise);
        // remove(Object) takes the first list that equals this one, and every empty list is equal
        // to any other. Because no other round is ever left empty, it is this round that gets
        // removed.
        if (round.isEmpty()) rounds.remove(round);
        // Renumbering: when round 2 of 3 is emptied, the old round 3 becomes round 2.
        for (int i = 0; i < rounds.size(); i++) {
            for (WorkoutExercise e : rounds.get(i)) e.getExerciseDetails().setRound(i + 1);
        }
        mRounds.setValue(rounds);
    }

    /**
     * From the pickers that EditExerciseBinding sets up: "reps" takes 5, 10 .. 100 from the first
     * picker; "time" takes minutes from the first and 5-second steps from the second (in ms).
     */
    public void editExercise(WorkoutExercise exercise, String type, int first, int second) {
        exercise.getExerciseDetails().setType(type);
        // Any type other than "reps" is converted as time. For reps, an index of 0 gives 5 and 19
        // gives 100; for time, first = 2 and second = 6 give (120 + 30) * 1000 = 150000 ms.
        exercise.getExerciseDetails().setDuration("reps".equals(type) ? (first + 1) * 5L : toMillis(first, second));
        mRounds.setValue(mRounds.getValue());
    }

    /** From the pickers that EditRestBinding sets up: minutes and 5-second steps. */
    public void editRest(WorkoutExercise exercise, int minutes, int seconds) {
        exercise.getExerciseDetails().setRest(toMillis(minutes, seconds));
        mRounds.setValue(mRounds.getValue());
    }

    private static long toMillis(int minutes, int fiveSeconds) {
        // The long literals keep the arithmetic out of int range. For example, 1 minute and 3
        // steps give (60 + 15) * 1000 = 75000.
        return (minutes * 60L + fiveSeconds * 5L) * 1000L;
    }

    /** The answer comes through getWorkoutNameError: true when a custom workout has the name. */
    public void isNameExisting(String name) {
        mRepository.workoutNameCheck(name, mWorkoutNameError::setValue);
    }

    public SingleLiveEvent<Boolean> getWorkoutNameError() {
        return mWorkoutNameError;
    }

    public void save(String name) {
        // Only the name is set here, and the workout is written as it stands; nothing waits for or
        // reports the outcome.
        mWorkout.get().setName(name);
        mRepository.addCustomWorkout(mWorkout.get());
    }
}
