// Stand-in for Fabric's Kit (io.fabric.sdk.android): a service started by Fabric.with.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {
    protected void start(Context context) {
    }
}
