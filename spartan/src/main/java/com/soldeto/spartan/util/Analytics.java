/*
 * Wraps FirebaseAnalytics so screens log events by name, with an empty bundle or a single string
 * parameter.
 */
package com.soldeto.spartan.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics events, sent through Firebase Analytics.
 */
public class Analytics {

    private final FirebaseAnalytics mAnalytics;

    public Analytics(Context context) {
        mAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void makeEvent(String event) {
        // The event carries no parameters.
        mAnalytics.logEvent(event, new Bundle());
    }

    /**
     * A switch between the main sections, e.g. "training_plans".
     */
    public void makeMainNavEvent(String section) {
        Bundle bundle = new Bundle();
        bundle.putString("section", section);
        // Every section switch is the same event, told apart by its section parameter.
        mAnalytics.logEvent("main_nav", bundle);
    }

    /**
     * An opened item, e.g. "open_workout" with the workout's id or name.
     */
    public void makeOpenEvent(String event, String item) {
        Bundle bundle = new Bundle();
        // The event name comes from the caller; only the item parameter is fixed.
        bundle.putString("item", item);
        mAnalytics.logEvent(event, bundle);
    }
}
