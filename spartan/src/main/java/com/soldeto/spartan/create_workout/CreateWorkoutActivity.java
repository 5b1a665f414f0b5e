package com.soldeto.spartan.create_workout;

import android.app.Activity;

/**
 * Placeholder (sp12v) for the create/edit/clone screen that sp13 writes: only the launcher that
 * ViewWorkoutActivity calls. It opens nothing yet.
 */
public class CreateWorkoutActivity {

    public static void startActivity(Activity activity, int workoutId, String type, boolean isNew) {
    }
}
