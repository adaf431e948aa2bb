// Stand-in for a Play services binder proxy (minified name).
package app.client;

import android.os.IBinder;

public class ClientStub extends com.google.android.gms.internal.measurement.m5_2 {
    public ClientStub(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
