// Stand-in for a Play services binder proxy (minified name).
package app.service;

import android.os.IBinder;

public class ServiceStub extends com.google.android.gms.internal.measurement.m5_2 {
    public ServiceStub(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
