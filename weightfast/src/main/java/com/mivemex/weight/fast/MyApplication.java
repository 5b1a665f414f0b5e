/*
 * Application subclass that turns on ACRA crash reporting as soon as the base context is attached,
 * and shows a toast when a crash is reported.
 */
package com.mivemex.weight.fast;

import android.app.Application;
import android.content.Context;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(mailTo = "crash-reports@mail.example", mode = ReportingInteractionMode.TOAST, resToastText = R.string.reportBug)
public class MyApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after the base context is set and before onCreate, so crashes during the rest
        // of startup are reported too.
        ACRA.init(this);
    }
}
