/*
 * Maps a ten-step picker to rest durations, and reads and writes the rest of one ExerciseObject.
 * Indices 0 to 4 mean 10 to 50 seconds in 10-second steps, and indices 5 to 9 mean 1 to 5 minutes.
 * Both getTimeValue overloads follow this scale, so a saved value maps back to the same index.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout.RoundRest;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;

import java.util.concurrent.TimeUnit;

public class CustomWorkoutRoundRestPresenter implements CustomWorkoutRoundRestContract.Presenter {
    private ExerciseObject mExerciseObject;
    private CustomWorkoutRoundRestContract.View mView;

    CustomWorkoutRoundRestPresenter(ExerciseObject exerciseObject, CustomWorkoutRoundRestContract.View view){
        this.mExerciseObject = exerciseObject;
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.setRest(getTimeValue(mExerciseObject.getRest()));
    }

    /**
     * Method that gets the values for the number picker
     * @return array of values.
     */
    @Override
    public String[] getNumberPickerTime(){
        // Ten labels cover indices 0 to 9. Index 2 gives 30000 ms, labelled "30 s", and index 7
        // gives 180000 ms, labelled "3 m".
        String[] values = new String[10];
        for(int i = 0; i < values.length; i++){
            long millis = getTimeValue(i);
            String val;

            if(i <= 4) {
                val = String.format("%d s", TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
            }else {
                val =  String.format("%d m", TimeUnit.MILLISECONDS.toMinutes(millis));
            }

            values[i] = val;
        }
        return  values;
    }

    @Override
    public void save(int rest) {
        mExerciseObject.setRest(getTimeValue(rest));
    }

    @Override
    public long getTimeValue(int progress){
        long milliseconds;
        if(progress <= 4) {
            int tenSeconds = 10000;
            milliseconds = (progress + 1) * tenSeconds;
        }else{
            // Example: progress 5 gives 60000 ms, and progress 9 gives 300000 ms.
            milliseconds = (progress - 4) * 60000;
        }

        return milliseconds;
    }

    @Override
    public int getTimeValue(long duration){
        int progress;
        // Exactly 60000 ms takes this branch: 60 / 10 - 1 = 5, which is the 1-minute index.
        // Durations between steps round down, so 25000 ms gives index 1 (20 s).
        if(duration <= 60000){
            long seconds = duration / 1000;
            progress = (int)(seconds/10 - 1);
        }else{
            // picker indices above 4 are whole minutes, starting at 1 minute for index 5
            progress = (int)(duration / 60000) + 4;
        }
        return progress;
    }
}
