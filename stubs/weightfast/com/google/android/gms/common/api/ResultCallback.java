// Stand-in for Play services' ResultCallback (the Wearable service can't run here).
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
