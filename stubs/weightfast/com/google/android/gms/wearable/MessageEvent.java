// Stand-in for Play services' MessageEvent (a watch can't be paired here): a message the watch
// stand-in sends.
package com.google.android.gms.wearable;

public class MessageEvent {
    /**
     * Path only; Play services' MessageEvent also gives data and source node.
     */
    private final String mPath;

    MessageEvent(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }
}
