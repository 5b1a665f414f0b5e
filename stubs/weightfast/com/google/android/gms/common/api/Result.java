// Stand-in for Play services' Result (the Wearable service can't run here).
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
