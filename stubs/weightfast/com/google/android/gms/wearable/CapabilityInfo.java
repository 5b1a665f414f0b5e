// Stand-in for Play services' CapabilityInfo (a watch can't be paired here).
package com.google.android.gms.wearable;

import java.util.Set;

public class CapabilityInfo {
    private final Set<Node> mNodes;

    CapabilityInfo(Set<Node> nodes) {
        mNodes = nodes;
    }

    public Set<Node> getNodes() {
        return mNodes;
    }
}
