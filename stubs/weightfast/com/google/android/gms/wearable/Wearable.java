// Stand-in for Play services' Wearable entry points (the Wearable service and a watch can't run
// here): each API talks to the watch stand-in, Watch.
package com.google.android.gms.wearable;

public class Wearable {
    /**
     * A plain Object here, not Play services' Api type.
     */
    public static final Object API = new Object();
    public static final DataApi DataApi = new DataApi();
    public static final MessageApi MessageApi = new MessageApi();
    public static final CapabilityApi CapabilityApi = new CapabilityApi();
}
