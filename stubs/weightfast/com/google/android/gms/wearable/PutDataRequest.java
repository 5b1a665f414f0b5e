// Stand-in for Play services' PutDataRequest (a watch can't be paired here): a path and its data.
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.Bundle;

public class PutDataRequest {
    final String mPath;
    final Bundle mData;

    PutDataRequest(String path, Bundle data) {
        mPath = path;
        mData = data;
    }

    public Uri getUri() {
        return new Uri.Builder().scheme("wear").path(mPath).build();
    }
}
