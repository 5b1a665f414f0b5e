/*
 * Data binding adapter that configures a NumberPicker from a rest duration in milliseconds: in one
 * mode it picks whole minutes, otherwise it picks the seconds part in 5-second steps.
 */
package com.soldeto.spartan.create_workout.editRest;

import android.view.View;
import android.widget.NumberPicker;

import androidx.databinding.BindingAdapter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class EditRestBinding {

    @BindingAdapter({"type", "duration"})
    public static void setRestPicker(NumberPicker numberPicker, int type, long duration) {
        // Type 1 selects whole minutes from 0 to 5; for 90000 ms toMinutes gives 1, so the picker
        // shows 1.
        if(type == 1) {
                numberPicker.setDisplayedValues(null);
                numberPicker.setValue(0);
                numberPicker.setMaxValue(5);
                numberPicker.setValue((int) TimeUnit.MILLISECONDS.toMinutes(duration));
            } else {
                numberPicker.setDisplayedValues(null);
                ArrayList<String> array = new ArrayList<>();
                for(int i=0; i<=11; i++) {
                    array.add(""+(i*5));
                }
                numberPicker.setMaxValue(array.size()-1);
                numberPicker.setDisplayedValues(array.toArray(new String[array.size()]));
                numberPicker.setVisibility(View.VISIBLE);
                // The 12 labels are 0, 5, up to 55, mapped to indices 0 to 11; for 90000 ms that
                // is 90 s minus 60 s, which is 30 s, and 30 / 5 = 6, selecting "30".
                numberPicker.setValue((int) (TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)))/5);
            }
    }

}
