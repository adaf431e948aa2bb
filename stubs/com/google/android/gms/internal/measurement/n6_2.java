// Stand-in for the Play measurement task that sets measurement collection on or off (minified name).
package com.google.android.gms.internal.measurement;

import android.util.Log;

public final class n6_2 implements Runnable {
    public final z6 client;
    public final Boolean enabled;

    public n6_2(z6 client, Boolean enabled) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        client.collectionEnabled = enabled;
        Log.i("FA", "Setting measurement collection enabled: " + enabled);
    }
}
