// Stand-in for Play services' PutDataMapRequest (a watch can't be paired here): the data map is a
// Bundle, which has the same put methods.
package com.google.android.gms.wearable;

import android.os.Bundle;

public class PutDataMapRequest {
    private final String mPath;
    private final Bundle mDataMap = new Bundle();

    private PutDataMapRequest(String path) {
        mPath = path;
    }

    public static PutDataMapRequest create(String path) {
        return new PutDataMapRequest(path);
    }

    public Bundle getDataMap() {
        return mDataMap;
    }

    public PutDataRequest asPutDataRequest() {
        return new PutDataRequest(mPath, new Bundle(mDataMap));
    }
}
