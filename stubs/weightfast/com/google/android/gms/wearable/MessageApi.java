// Stand-in for Play services' MessageApi (a watch can't be paired here): messages go to the watch
// stand-in, Watch, and its messages come back to the listeners.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class MessageApi {
    public interface MessageListener {
        void onMessageReceived(MessageEvent messageEvent);
    }

    public static class SendMessageResult implements Result {
        public Status getStatus() {
            return Status.SUCCESS;
        }
    }

    public void addListener(GoogleApiClient client, MessageListener listener) {
        Watch.addListener(listener);
    }

    public void removeListener(GoogleApiClient client, MessageListener listener) {
        Watch.removeListener(listener);
    }

    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        // Keeps only the path; Play services delivers the data bytes to the given node.
        Watch.receive(path);
        return new PendingResult<>(new SendMessageResult());
    }
}
