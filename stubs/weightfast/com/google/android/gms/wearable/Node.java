// Stand-in for Play services' wearable Node (a watch can't be paired here): the watch stand-in's node.
package com.google.android.gms.wearable;

public class Node {
    private final String mId;

    Node(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public boolean isNearby() {
        // Always true here, unlike Play services.
        return true;
    }
}
