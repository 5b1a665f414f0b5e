/*
 * Ends a workout: looks up the workout's name by the workoutId extra, shows it with the elapsed
 * time, and on Done stores an optional note against the logId extra before closing. Analytics hear
 * of the finish once per fresh start.
 */
package com.mivemex.weight.fast.ui.Activities.WorkoutFinished;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.Analytics;
import com.mivemex.weight.fast.data.DatabaseController;
import com.mivemex.weight.fast.ui.util.UIToolbar;

import io.fabric.sdk.android.Fabric;

/**
 * Shown after a workout: its name and how long it took. The user may add a note to the new log
 * row ("logId") before going back.
 */
public class WorkoutFinished extends AppCompatActivity {
    private DatabaseController mDb;
    private EditText mEditTextNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.workout_finished);

        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        mDb = DatabaseController.getInstance(this);
        // Without a workoutId extra the workout with id 1 is looked up.
        String name = mDb.getWorkoutMethods().getWorkout(getIntent().getIntExtra("workoutId", 1)).getName();
        // Read in milliseconds and shown in whole seconds: 754000 ms becomes 754 s, which
        // formatElapsedTime shows as 12:34; without the extra it shows 00:00.
        long duration = getIntent().getLongExtra("duration", 0);

        UIToolbar uiToolbar = new UIToolbar(this, R.id.toolbar_workoutFinished);
        uiToolbar.setTitle(getString(R.string.workoutFinished_title));
        uiToolbar.setBackButton();

        ((TextView) findViewById(R.id.textView_name_workoutFinished)).setText(name);
        ((TextView) findViewById(R.id.textView_duration_workoutFinished)).setText(DateUtils.formatElapsedTime(duration / 1000));
        mEditTextNote = findViewById(R.id.editText_note_workoutFinished);

        findViewById(R.id.button_done_workoutFinished).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty note is not stored, so the log row shows none.
                String note = mEditTextNote.getText().toString().trim();
                if (note.length() > 0) {
                    // Without a logId extra the note goes to log id 0.
                    mDb.getLogMethods().addNote(getIntent().getIntExtra("logId", 0), note);
                }
                // Done closes the screen whether or not a note was saved.
                finish();
            }
        });

        // Counted once per finished workout, not again on recreation.
        if (savedInstanceState == null) {
            Analytics.WorkoutFinished(this, name);
        }
    }
}
