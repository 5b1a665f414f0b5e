// Stand-in for Play services' DataApi (a watch can't be paired here): data items are kept by the
// watch stand-in, Watch.
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class DataApi {
    public static final int FILTER_PREFIX = 1;

    /**
     * Only a status here; Play services' DataItemResult also returns the stored DataItem.
     */
    public static class DataItemResult implements Result {
        public Status getStatus() {
            return Status.SUCCESS;
        }
    }

    public static class DeleteDataItemsResult implements Result {
        public Status getStatus() {
            return Status.SUCCESS;
        }
    }

    public PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request) {
        Watch.put(request.mPath, request.mData);
        return new PendingResult<>(new DataItemResult());
    }

    public PendingResult<DeleteDataItemsResult> deleteDataItems(GoogleApiClient client, Uri uri, int filter) {
        Watch.delete(uri.getPath(), filter == FILTER_PREFIX);
        return new PendingResult<>(new DeleteDataItemsResult());
    }
}
