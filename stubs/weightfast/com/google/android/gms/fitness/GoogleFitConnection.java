// Stand-in for Google Fit (the Play services fitness client and the Google account sign-in it
// needs): a host/sign-in service that can't answer here. It is not a copy of that API, only what
// GoogleFitActivity calls. Connecting is refused unless a test first calls setAvailable(true).
package com.google.android.gms.fitness;

public class GoogleFitConnection {
    public interface Callback {
        void onConnected();

        void onConnectionFailed();
    }

    private static boolean sAvailable = false;
    private static boolean sConnected = false;

    /** For tests: whether the service accepts the next sign-in. */
    public static void setAvailable(boolean available) {
        sAvailable = available;
    }

    public static boolean isConnected() {
        return sConnected;
    }

    public static void connect(Callback callback) {
        sConnected = sAvailable;
        if (sConnected) {
            callback.onConnected();
        } else {
            callback.onConnectionFailed();
        }
    }

    public static void disconnect() {
        sConnected = false;
    }
}
