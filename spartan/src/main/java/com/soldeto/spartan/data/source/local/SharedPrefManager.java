/*
 * Stores a subscription flag and active-plan progress in two SharedPreferences files, one for
 * content and one for plans, through a single shared instance. Some writes go through the executor
 * from diskIO(), while others commit synchronously on the caller's thread. Plan progress is a plan
 * id, a current day and a regular flag. activatePlan or setActivePlan set them, and nextDayInPlan
 * advances the day. On the last day it records a finished non-regular plan and clears the rest.
 */
package com.soldeto.spartan.data.source.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.soldeto.spartan.data.Profile;
import com.soldeto.spartan.data.source.UserRepository;
import com.soldeto.spartan.util.AppExecutors;

public class SharedPrefManager {

    private static SharedPrefManager INSTANCE;

    private final AppExecutors mAppExecutors;
    private final Context mContext;

    private static String PREF_CONTENT = "content";
    private static String CONTENT_IS_SUB = "isSub";

    private static String PREF_PLAN = "plan";
    private static String PLAN_ACTIVE_ID = "id";
    private static String PLAN_CURRENT_DAY = "day";
    private static String PLAN_IS_REGULAR = "is_regular";

    private static String PLAN_CUSTOM_DONE = "custom_done";
    private static String PLAN_CUSTOM_DONE_DAY = "custom_done_day";

    private static String CUSTOM_PLAN = "consume_plan";

    private SharedPrefManager(Context context, AppExecutors appExecutors) {
        this.mContext = context;
        this.mAppExecutors = appExecutors;
    }

    /**
     * The class lock ensures one instance even with concurrent callers. The Context and executors
     * from the first call are kept, and later arguments are ignored.
     */
    public static SharedPrefManager getInstance (Context context, AppExecutors executors) {
        synchronized (SharedPrefManager.class) {
            if (INSTANCE == null) {
                INSTANCE = new SharedPrefManager(context, executors);
            }
        }
        return INSTANCE;
    }

    private SharedPreferences getContentPref() {
        // Mode 0 is Context.MODE_PRIVATE.
        return mContext.getSharedPreferences(PREF_CONTENT, 0);
    }

    public boolean isSub() {
        SharedPreferences prefs = getContentPref();
        return prefs.getBoolean(CONTENT_IS_SUB, false);
    }

    /**
     * The runnable is posted to the main-thread executor only after commit returns, so it reads
     * the new value.
     */
    public void setIsSub(boolean isSub, Runnable runnable) {
        mAppExecutors.diskIO().execute(() -> {
            SharedPreferences prefs = getContentPref();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(CONTENT_IS_SUB, isSub);
            editor.commit();
            mAppExecutors.mainThread().execute(runnable);

        });
    }

    private SharedPreferences getPlanPref() {
        return mContext.getSharedPreferences(PREF_PLAN, 0);
    }

    /**
     * Performs the same writes as activatePlan, but the starting day comes from the caller instead
     * of 0.
     */
    public void setActivePlan(long planId, boolean isRegular, int currentDay) {
        mAppExecutors.diskIO().execute(() -> {
            SharedPreferences prefs = getPlanPref();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(PLAN_ACTIVE_ID, planId);
            editor.putInt(PLAN_CURRENT_DAY, currentDay);
            editor.putBoolean(PLAN_IS_REGULAR, isRegular);
            editor.commit();
        });
    }

    public void activatePlan(long planId, boolean isRegular) {
        mAppExecutors.diskIO().execute(() -> {
            SharedPreferences prefs = getPlanPref();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(PLAN_ACTIVE_ID, planId);
            editor.putInt(PLAN_CURRENT_DAY, 0);
            editor.putBoolean(PLAN_IS_REGULAR, isRegular);
            editor.commit();
        });
    }

    /**
     * For example, with 5 days, day 3 becomes 4. At day 4, 4+1 is not below 5, so the plan ends. A
     * count of 0 or 1 ends the plan on the first call.
     */
    public void nextDayInPlan(int numberOfDaysInPlan) {
        SharedPreferences prefs = getPlanPref();

        if (getCurrentDay() + 1 < numberOfDaysInPlan) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(PLAN_CURRENT_DAY, getCurrentDay() + 1);
            editor.commit();

        } else {
            // Only non-regular plans are recorded as done and turn off the profile's custom plan
            // trial. The id must be read here, before clearActivePlan below resets it to 0.
            if (!isRegular()) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong(PLAN_CUSTOM_DONE, getActivePlanId());
                editor.putInt(PLAN_CUSTOM_DONE_DAY, numberOfDaysInPlan);
                editor.commit();

                UserRepository userRepository = new UserRepository(mContext);
                Profile profile = userRepository.getProfile();
                if (profile != null) {
                    profile.setCustomPlanTrial(false);
                    userRepository.setProfile(profile);
                }
            }
            clearActivePlan();
        }
    }

    /**
     * Removing the regular flag, rather than writing it, makes isRegular fall back to its default
     * of true.
     */
    public void clearActivePlan() {
        SharedPreferences prefs = getPlanPref();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(PLAN_ACTIVE_ID, 0);
        editor.putInt(PLAN_CURRENT_DAY, 0);
        editor.remove(PLAN_IS_REGULAR);
        editor.commit();
    }

    /**
     * 0 means no active plan, because it is both the default and what clearActivePlan writes.
     * Negative stored values are also reported as 0.
     */
    public long getActivePlanId() {
        SharedPreferences prefs = getPlanPref();
        long planId = prefs.getLong(PLAN_ACTIVE_ID, 0);
        return planId < 0 ? 0 : planId;
    }

    /**
     * A negative stored day is clamped to 0, the same as an unset day.
     */
    public int getCurrentDay() {
        SharedPreferences prefs = getPlanPref();
        int currentDay = prefs.getInt(PLAN_CURRENT_DAY, 0);
        return currentDay < 0 ? 0 : currentDay;
    }

    public boolean isRegular() {
        SharedPreferences prefs = getPlanPref();
        return prefs.getBoolean(PLAN_IS_REGULAR, true);
    }

    /**
     * Returns the id of the last non-regular plan finished in nextDayInPlan, or 0 if none was
     * recorded.
     */
    public long getCustomPlanDone() {
        SharedPreferences prefs = getPlanPref();
        return prefs.getLong(PLAN_CUSTOM_DONE, 0);
    }

    public int getCustomPlanDoneDay() {
        SharedPreferences prefs = getPlanPref();
        return prefs.getInt(PLAN_CUSTOM_DONE_DAY, 0);
    }

    public void clearCustomPlanDone() {
        SharedPreferences prefs = getPlanPref();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(PLAN_CUSTOM_DONE);
        editor.remove(PLAN_CUSTOM_DONE_DAY);
        editor.commit();
    }

    /**
     * clearActivePlan leaves this flag alone; only clearCustomPlan removes it.
     */
    public void setCustomPlan() {
        SharedPreferences prefs = getPlanPref();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(CUSTOM_PLAN, true);
        editor.commit();
    }

    public boolean isCustomPlan() {
        SharedPreferences prefs = getPlanPref();
        return prefs.getBoolean(CUSTOM_PLAN, false);
    }

    public void clearCustomPlan() {
        SharedPreferences prefs = getPlanPref();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(CUSTOM_PLAN);
        editor.commit();
    }

}
