// Stand-in for Play services' Status (the Wearable service can't run here).
package com.google.android.gms.common.api;

public class Status implements Result {
    public static final Status SUCCESS = new Status();

    public boolean isSuccess() {
        // Identity with SUCCESS here; Play services' Status.isSuccess checks the status code
        // instead.
        return this == SUCCESS;
    }

    @Override
    public Status getStatus() {
        return this;
    }
}
