/*
 * Data-binding adapters for the edit-exercise layout. setNumberPicker turns an exercise's type,
 * unit name and duration into a picker's range, labels and selected index. The two setTextUnit
 * overloads set a unit label's visibility and a button's enabled state. Type 1 shows reps from 5
 * to 100 or whole minutes from 0 to 5; type 2 hides reps and shows seconds from 0 to 55.
 */
package com.soldeto.spartan.create_workout.editExercise;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Each adapter runs when its bound attributes change. setNumberPicker applies only to views that
 * set all three of type, name and duration, since requireAll is left at its default.
 */
public class EditExerciseBinding {

    /**
     * Sets a picker's range and labels from the exercise type and the unit name; a null name
     * leaves the picker untouched.
     */
    @BindingAdapter({"type", "name", "duration"})
    public static void setNumberPicker(NumberPicker numberPicker, int type, String name, long duration) {
        if(name == null)
            return;
        // Types other than 1 and 2 leave the picker as it was.
        if(type == 1) {
            if(name.equals("reps")) {
                // Old labels are cleared and the value reset before the range changes, so the
                // previous label array never has to fit the new range.
                numberPicker.setDisplayedValues(null);
                numberPicker.setValue(0);
                ArrayList<String> array = new ArrayList<>();
                // Labels 5 to 100 in steps of 5; index = duration / 5 - 1, e.g. 20 gives index 3,
                // labelled "20".
                for(int i=1; i<=20; i++) {
                    array.add(""+(i*5));
                }
                numberPicker.setMaxValue(array.size()-1);
                numberPicker.setDisplayedValues(array.toArray(new String[array.size()]));
                numberPicker.setValue((int)(duration/5) -1);
            } else if (name.equals("time")) {
                // Clearing the labels makes the picker show the plain numbers 0 to 5.
                numberPicker.setDisplayedValues(null);
                numberPicker.setValue(0);
                numberPicker.setMaxValue(5);
                // Whole minutes 0 to 5, e.g. 90000 ms gives 1.
                numberPicker.setValue((int) TimeUnit.MILLISECONDS.toMinutes(duration));
            }
        } else if (type == 2) {
            if(name.equals("reps")) {
                // Type 2 shows no reps picker.
                numberPicker.setVisibility(View.GONE);
            } else if (name.equals("time")) {
                numberPicker.setDisplayedValues(null);
                ArrayList<String> array = new ArrayList<>();
                // Twelve labels from 0 to 55 seconds, with index i showing i*5.
                for(int i=0; i<=11; i++) {
                    array.add(""+(i*5));
                }
                numberPicker.setMaxValue(array.size()-1);
                numberPicker.setDisplayedValues(array.toArray(new String[array.size()]));
                numberPicker.setVisibility(View.VISIBLE);
                // Seconds left over after whole minutes, in 5-second steps: 90000 ms is 90 s minus
                // 60 s, giving 30 and index 6, labelled "30".
                numberPicker.setValue((int) (TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)))/5);
            }
        }
    }

    /**
     * Matched by the unit attribute on TextViews. The rounds overload below shares the name, but
     * data binding picks the adapter by attribute and view type.
     */
    @BindingAdapter({"unit"})
    public static void setTextUnit(TextView text, String unit) {
        // The unit label is shown only for "time"; null hides it.
        if(unit != null && unit.equals("time")) {
            text.setVisibility(View.VISIBLE);
        } else {
            text.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"rounds"})
    public static void setTextUnit(MaterialButton button, String unit) {
            // Always enables the button; the bound value is not read.
            button.setEnabled(true);
    }

}
