// Stand-in for a Play services binder proxy (ICancelToken) (minified name).
package remote;

import android.os.IBinder;

public class BinderStub extends com.google.android.gms.internal.measurement.m5_2 implements RemoteService {
    public BinderStub(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
