// Stand-in for Crashlytics (com.crashlytics.android), not served by the registry: the crash
// report service can't answer here, so logged exceptions go to the device log.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    /**
     * Crashlytics records the throwable as a non-fatal report; this stub only logs it.
     */
    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logged exception", throwable);
    }
}
