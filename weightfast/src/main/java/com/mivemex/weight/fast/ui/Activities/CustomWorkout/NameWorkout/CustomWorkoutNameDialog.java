/*
 * Asks for a workout name in a dialog that starts out holding the given name, then hands the
 * entered text to the list view's done method. The views are looked up in onCreate after
 * setContentView, so the listeners exist only once the dialog has been shown. The keyboard's Done
 * action goes through the Done button, so both paths share the same empty-name check.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout.NameWorkout;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList.CustomWorkoutListContract;

public class CustomWorkoutNameDialog extends Dialog {
    private EditText mEditText;
    private Button mButtonDone, mButtonDismiss;
    private CustomWorkoutListContract.View mListView;
    private String mName;

    public CustomWorkoutNameDialog(@NonNull Context context, CustomWorkoutListContract.View view, String name) {
        super(context);
        this.mListView = view;
        this.mName = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_workout_name);

        mEditText = findViewById(R.id.editText_customWorkoutName);
        mButtonDone = findViewById(R.id.button_done_customWorkoutName);
        mButtonDismiss = findViewById(R.id.button_dismiss_customWorkoutName);

        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // Asks for the soft keyboard to stay shown whenever the field gains focus.
                    // Losing focus leaves the input mode unchanged.
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });

        mEditText.setText(mName);

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done IME action is consumed. Returning false for any other action lets
                // the EditText apply its default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mButtonDone.callOnClick();
                    handled = true;
                }
                return handled;
            }
        });

        mButtonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-empty text is accepted, including text made only of spaces. An empty
                // field shows a toast and leaves the dialog open.
                if(mEditText.getText().length() > 0) {
                    // The dialog is closed before done is called. In the list fragment, done saves
                    // the workout and finishes the activity.
                    CustomWorkoutNameDialog.this.dismiss();
                    mListView.done(mEditText.getText().toString());
                }else{
                    Toast.makeText(getContext(), getContext().getString(R.string.customWorkout_toast_name), Toast.LENGTH_SHORT).show();
                }
            }
        });

        mButtonDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomWorkoutNameDialog.this.dismiss();
            }
        });
    }
}
