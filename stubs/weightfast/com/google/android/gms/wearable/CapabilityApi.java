// Stand-in for Play services' CapabilityApi (a watch can't be paired here): the watch stand-in is
// the one reachable node and offers every capability asked for; it never changes, so listeners
// are not called.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.Collections;

public class CapabilityApi {
    public static final int FILTER_REACHABLE = 1;

    public interface CapabilityListener {
        void onCapabilityChanged(CapabilityInfo capabilityInfo);
    }

    public static class GetCapabilityResult implements Result {
        public Status getStatus() {
            return Status.SUCCESS;
        }

        public CapabilityInfo getCapability() {
            return new CapabilityInfo(Collections.singleton(new Node(Watch.NODE_ID)));
        }
    }

    /**
     * The listener is not kept, so it is never called; Play services calls it when the nodes
     * offering the capability change.
     */
    public void addCapabilityListener(GoogleApiClient client, CapabilityListener listener, String capability) {
    }

    public void removeCapabilityListener(GoogleApiClient client, CapabilityListener listener, String capability) {
    }

    public PendingResult<GetCapabilityResult> getCapability(GoogleApiClient client, String capability, int filter) {
        return new PendingResult<>(new GetCapabilityResult());
    }
}
