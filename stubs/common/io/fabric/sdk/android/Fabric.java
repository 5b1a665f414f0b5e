// Stand-in for Fabric (io.fabric.sdk.android), not served by the registry: crash-reporting
// services can't answer here. with() starts each kit on this machine only.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    /**
     * Starts the kits and returns a new Fabric on every call, while Fabric keeps a single
     * instance.
     */
    public static Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            kit.start(context);
        }
        return new Fabric();
    }
}
