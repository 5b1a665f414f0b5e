/*
 * Binds the rest dialog's widgets and shows the rest picker with labels and a start index taken
 * from the presenter. The widgets are looked up in the constructor, so the dialog's layout must
 * already be set. setRest uses mPresenter, which the presenter's constructor sets through
 * setPresenter before start calls setRest. Done saves the picked index, refreshes the list row and
 * closes the dialog; cancel closes it without saving.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout.RoundRest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.mivemex.weight.fast.R;

public class CustomWorkoutRoundRestView implements CustomWorkoutRoundRestContract.View{
    private ImageView mImageView;
    private TextView mTextViewRest, mTextViewDes;
    private Button mButtonDone, mButtonCancle;
    private NumberPicker mNumberPicker;
    private CustomWorkoutRoundRestContract.Presenter mPresenter;
    private int mRound;
    private CustomWorkoutRoundRest mDialog;

    CustomWorkoutRoundRestView(CustomWorkoutRoundRest dialog, int round){
        this.mDialog = dialog;
        this.mRound = round;
        mTextViewRest = mDialog.findViewById(R.id.textView_duration_customWorkoutExerciseDetails);
        mTextViewDes = mDialog.findViewById(R.id.textView_des_customWorkoutExerciseDetails);
        mNumberPicker = mDialog.findViewById(R.id.numberPicker_customWorkoutExerciseDetails);
        mButtonDone = mDialog.findViewById(R.id.button_done_customWorkoutExerciseDetails);
        mButtonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters here: the rest is written to the ExerciseObject before the list
                // row is redrawn from it.
                mPresenter.save(mNumberPicker.getValue());
                mDialog.update();
                mDialog.dismiss();
            }
        });
        mButtonCancle = mDialog.findViewById(R.id.button_dismiss_customWorkoutExerciseDetails);
        mButtonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // The shared exercise-details layout has a delete icon. Setting it to GONE removes it from
        // the layout rather than only hiding it.
        mImageView = mDialog.findViewById(R.id.imageView_delete_customWorkoutExerciseDetails);
        mImageView.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(CustomWorkoutRoundRestContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setRest(int value) {
        mTextViewRest.setText(R.string.customWorkout_rest);
        // mRound, which update also uses as the list position, fills the placeholder of the
        // localized text.
        mTextViewDes.setText(String.format(mDialog.getContext().getString(R.string.customWorkout_after),  "" + mRound));
        setNumberPicker(mPresenter.getNumberPickerTime(), value);
    }

    /**
     * Method that sets the number picker with the values that it needs.
     * @param values values
     * @param value the current value
     */
    private void setNumberPicker(final String[] values, int value) {
        // The minimum stays at the NumberPicker default of 0, so indices 0 to length - 1 line up
        // with the labels, and the maximum is set before the labels are given. Wrapping is off, so
        // scrolling past 5 m does not jump back to 10 s.
        this.mNumberPicker.setMaxValue(values.length - 1);
        this.mNumberPicker.setWrapSelectorWheel(false);
        this.mNumberPicker.setDisplayedValues(values);
        this.mNumberPicker.setValue(value);
    }
}
