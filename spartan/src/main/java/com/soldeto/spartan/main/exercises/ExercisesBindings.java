/*
 * Binding adapter that shows an exercise's duration either as a minutes:seconds clock or as a
 * repetition count.
 */
package com.soldeto.spartan.main.exercises;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.soldeto.spartan.R;

import java.util.concurrent.TimeUnit;

public class ExercisesBindings {

    @BindingAdapter({"app:durationType","app:duration"})
    public static void bindDurationText(TextView textView, String durationType, long duration) {
        // A null type leaves the text untouched. For "time", 95000 ms gives 1 minute and 95 − 60 =
        // 35 seconds, so "01:35". Minutes never wrap into hours, so one hour shows "60:00".
        if (durationType != null) {
            if (durationType.equals("time")) {
                textView.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))));
            } else {
                // Any other type puts the raw number into the workout_reps string.
                textView.setText(String.format(textView.getContext().getString(R.string.workout_reps), duration + ""));
            }
        }
    }

}
