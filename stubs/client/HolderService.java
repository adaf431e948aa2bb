// Stand-in for a Play services binder proxy (minified name).
package client;

import android.os.IBinder;

public class HolderService extends com.google.android.gms.internal.measurement.m5_2 {
    public HolderService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
