/*
 * Sends usage events to Firebase Analytics, each with a Bundle holding at most one string naming
 * the exercise, workout, plan or package involved. Every static method fetches the
 * FirebaseAnalytics instance for the Context it is given, so callers need no Analytics object and
 * no setup call first. Event names and parameter keys come from the private constants, so reports
 * group by those exact strings.
 */
package com.mivemex.weight.fast.data;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {

    /**
     * Set once in the constructor; the static methods below get their own instance instead of
     * reading this field.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Parameter keys for event bundles; in reports each key is paired with the name passed in.
     */
    private static final String PACKAGE_NAME = "package_name";
    private static final String WORKOUT_NAME = "workout_name";
    private static final String EXERCISE_NAME = "exercise_name";
    private static final String PLAN_NAME = "plan_name";

    /**
     * Event names passed to logEvent; changing a value logs under a different event name from then
     * on.
     */
    private static final String WORKOUT_FINISHED = "workout_finished";
    private static final String WORKOUT_STARTED = "workout_started";
    private static final String VIEW_TRAINING_PLAN = "view_training_plan";
    private static final String VIEW_NUTRITION_PLAN = "view_nutrition_plan";
    private static final String VIEW_PACKAGE = "view_packege";
    private static final String VIEW_EXERCISE = "view_exercise";
    private static final String VIEW_WORKOUT = "view_workout";
    private static final String CUSTOM_WORKOUT = "custom_workout";

    /**
     * Plan-progress and filter event names, kept apart from the viewing events above.
     */
    private static final String TRAINING_PLAN_STARTED = "training_plan_started";
    private static final String TRAINING_PLAN_FINISHED = "training_plan_finished";
    private static final String FILTER_EXERCISES = "filter_exercises";

    public Analytics(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * The exercise's name travels under exercise_name, so views can be counted per exercise.
     */
    public static void ViewExercise(Context context, String name) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(EXERCISE_NAME, name);
        mFirebaseAnalytics.logEvent(VIEW_EXERCISE, bundle);
    }

    /**
     * Carries no parameters, so only the number of filter uses is recorded.
     */
    public static void FilterExercise(Context context) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent(FILTER_EXERCISES, bundle);
    }

    public static void ViewWorkout(Context context, String name) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(WORKOUT_NAME, name);
        mFirebaseAnalytics.logEvent(VIEW_WORKOUT, bundle);
    }

    /**
     * Carries no parameters: the workout's name is not included.
     */
    public static void CreateWorkout(Context context) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent(CUSTOM_WORKOUT, bundle);
    }

    /**
     * Started and finished both use the workout_name key, so the two events can be matched per
     * workout.
     */
    public static void WorkoutStarted(Context context, String workoutName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(WORKOUT_NAME, workoutName);
        mFirebaseAnalytics.logEvent(WORKOUT_STARTED, bundle);
    }

    public static void WorkoutFinished(Context context, String workoutName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(WORKOUT_NAME, workoutName);
        mFirebaseAnalytics.logEvent(WORKOUT_FINISHED, bundle);
    }

    /**
     * Training and nutrition plans share the plan_name key; only the event name tells the two
     * kinds apart.
     */
    public static void ViewTrainingPlan(Context context, String planName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(PLAN_NAME, planName);
        mFirebaseAnalytics.logEvent(VIEW_TRAINING_PLAN, bundle);
    }

    /**
     * Paired with TrainingPlanFinished through the same plan_name key.
     */
    public static void TrainingPlanStarted(Context context, String planName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(PLAN_NAME, planName);
        mFirebaseAnalytics.logEvent(TRAINING_PLAN_STARTED, bundle);
    }

    public static void TrainingPlanFinished(Context context, String planName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(PLAN_NAME, planName);
        mFirebaseAnalytics.logEvent(TRAINING_PLAN_FINISHED, bundle);
    }

    public static void ViewNutritionPlan(Context context, String planName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(PLAN_NAME, planName);
        mFirebaseAnalytics.logEvent(VIEW_NUTRITION_PLAN, bundle);
    }

    /**
     * Logged under the package_name key.
     */
    public static void ViewPackage(Context context, String name) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(PACKAGE_NAME, name);
        mFirebaseAnalytics.logEvent(VIEW_PACKAGE, bundle);
    }

}
