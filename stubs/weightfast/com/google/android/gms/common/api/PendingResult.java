// Stand-in for Play services' PendingResult (the Wearable service can't run here): the result is
// handed to the callback on the main thread, as the service's answer would be.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R extends Result> {
    private final R mResult;

    public PendingResult(R result) {
        mResult = result;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(mResult);
            }
        });
    }
}
