/*
 * Persists the active plan id and current day index in private shared preferences, both defaulting
 * to 0, and ends the plan when the day count reaches its workout count.
 */
package com.mivemex.weight.fast.data;

import android.content.Context;
import android.content.SharedPreferences;

public class ActivePlan {
    SharedPreferences sharedPref;

    public ActivePlan(Context context) {
        sharedPref = context.getSharedPreferences("active", context.MODE_PRIVATE);
    }

    public int getPlan() {
        return sharedPref.getInt("activePlan", 0);
    }

    public void setPlan(int planUid) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("activePlan", planUid);
        // commit writes synchronously, so the value is stored before the method returns.
        editor.commit();
    }

    public int getDay() {
        return sharedPref.getInt("activeDay", 0);
    }

    public void setDay(int day) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("activeDay", day);
        editor.commit();
    }

    public void nextDay(Context context, String title, DatabaseController mDB) {
        setDay(getDay() + 1);
        // The day is compared after incrementing: a plan with 3 workouts ends when the day goes
        // from 2 to 3, resetting plan and day to 0.
        if ((mDB.getTrainingPlanWorkoutMethods().getCount(getPlan())) == getDay()) {
            Analytics.TrainingPlanFinished(context, title);
            setPlan(0);
            setDay(0);
        }
    }
}
