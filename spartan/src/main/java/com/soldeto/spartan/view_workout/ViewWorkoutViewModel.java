/*
 * Holds the workout on screen, shared by the view-workout activity and fragment. getWorkout loads
 * it through AsyncWorkoutRepository into the observable mWorkout, which the bound layouts and the
 * activity's menu callback watch. Each load and each clone result also recounts the custom
 * workouts for the clone limit. deleteWorkout records the workout's server app id in Hawk before
 * the local delete.
 */
package com.soldeto.spartan.view_workout;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import com.orhanobut.hawk.Hawk;
import com.soldeto.spartan.R;
import com.soldeto.spartan.SingleLiveEvent;
import com.soldeto.spartan.data.Workout;
import com.soldeto.spartan.data.WorkoutExercise;
import com.soldeto.spartan.data.source.LogRepository;
import com.soldeto.spartan.data.source.AsyncWorkoutRepository;

import java.util.ArrayList;
import java.util.List;

public class ViewWorkoutViewModel extends AndroidViewModel {


    /**
     * Null until the first successful load. onError leaves it unchanged.
     */
    public final ObservableField<Workout> mWorkout = new ObservableField<>();
    private final SingleLiveEvent<WorkoutExercise> mOpenExerciseEvent = new SingleLiveEvent<>();


    private final AsyncWorkoutRepository mRepository;
    private final LogRepository mLogRepository;
    /**
     * Stays 0 until the first getWorkouts callback runs, so a clone check made before then is
     * allowed.
     */
    private int customCounter = 0;

    public ViewWorkoutViewModel(@NonNull Application application, AsyncWorkoutRepository repository, LogRepository logRepository) {
        super(application);
        mRepository = repository;
        mLogRepository = logRepository;
    }

    public void start(long id) {
        getWorkout(id);
    }

    /**
     * Reloads by the id of the workout already held, so mWorkout must already be loaded.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                getWorkout(mWorkout.get().getId().intValue());
            }
        }
    }

    public SingleLiveEvent<WorkoutExercise> getOpenExerciseEvent() {
        return mOpenExerciseEvent;
    }

    private void getWorkout(long id) {
        // The custom count is refreshed together with every load of the workout.
        callCustomCounter();

        mRepository.getWorkout(id, new AsyncWorkoutRepository.GetWorkoutCallback() {
            @Override
            public void onSuccess(Workout workout) {
                // Setting the field notifies the property-change callbacks, including the one in
                // the activity that rebuilds the menu.
                mWorkout.set(workout);

            }

            @Override
            public void onError() {
            }
        });
    }

    public void deleteWorkout(){
        // one the server has (appId set by the sync) is deleted there on the next sync
        if (mWorkout.get().getAppId() != 0) {
            // Reads the stored list of ids to delete, copies it into a new list, appends this app
            // id and writes it back under the same key.
            String key = getApplication().getString(R.string.hawk_deleteWorkouts);
            List<Long> deletes = new ArrayList<>(Hawk.get(key, new ArrayList<Long>()));
            deletes.add(mWorkout.get().getAppId());
            Hawk.put(key, deletes);
        }
        // The local delete runs for every workout, after the server bookkeeping above.
        mRepository.deleteWorkout(1, mWorkout.get().getId());
    }

    public int customCounter(){


        // Returns the last computed value without querying. It is refreshed only by
        // callCustomCounter.
        return customCounter;
    }
    /**
     * Counts the stored custom workouts for the clone limit.
     */
    public void callCustomCounter(){
        mRepository.getWorkouts(null, new AsyncWorkoutRepository.GetWorkoutsCallback() {
            @Override
            public void onSuccess(List<Workout> workoutList) {
                // The count is built locally and assigned at the end, so readers see the previous
                // value until the callback finishes.
                int count = 0;
                for (Workout workout : workoutList) {
                    if (workout.getCustom()) count++;
                }
                customCounter = count;
            }

            // On error the previous count is kept.
            @Override
            public void onError() {
            }
        });
    }
}
