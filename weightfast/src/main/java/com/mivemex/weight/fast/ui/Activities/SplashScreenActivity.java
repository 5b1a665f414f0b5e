/*
 * Startup screen that checks the database has content before moving on. If the exercise, workout,
 * plan and tag counts are all positive, it starts Main and finishes itself. Otherwise it throws a
 * RuntimeException that names each empty table, after Crashlytics has been set up.
 */
package com.mivemex.weight.fast.ui.Activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.DatabaseController;
import com.mivemex.weight.fast.ui.Activities.Main.Main;

import io.fabric.sdk.android.Fabric;

public class SplashScreenActivity extends AppCompatActivity
{
    private DatabaseController mDb;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());

        if (!getResources().getBoolean(R.bool.isTablet))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        mDb = DatabaseController.getInstance(this);
        toMainActivity();
    }

    private void toMainActivity()
    {
        // All four counts must be greater than zero for the app to continue to Main.
        if (mDb.getExerciseMethods().getCount("exercise") > 0 && mDb.getExerciseMethods().getCount("workout") > 0 && mDb.getExerciseMethods().getCount("plan") > 0 && mDb.getExerciseMethods()
                .getCount("tag") > 0)
        {
            Intent intent = new Intent(this, Main.class);
            startActivity(intent);
            finish();
        }
        else
        {
            // Each empty table adds its label and each non-empty one adds a single space. For
            // example, with only the plan table empty, PLAN is the only label in the message.
            String emptyTables = "";
            emptyTables += mDb.getExerciseMethods().getCount("tag") <= 0 ? " TAGS " : " ";
            emptyTables += mDb.getExerciseMethods().getCount("exercise") <= 0 ? " EXERCISES " : " ";
            emptyTables += mDb.getExerciseMethods().getCount("workout") <= 0 ? " WORKOUT " : " ";
            emptyTables += mDb.getExerciseMethods().getCount("plan") <= 0 ? " PLAN " : " ";
            forceCrash("No content for: " + emptyTables);
        }
    }

    /**
     * Always throws and never returns.
     */
    public void forceCrash(String message)
    {
        throw new RuntimeException(message);
    }
}
