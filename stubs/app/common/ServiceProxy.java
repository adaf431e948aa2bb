// Stand-in for a Play services binder proxy (ICancelToken) (minified name).
package app.common;

import android.os.IBinder;

public class ServiceProxy extends com.google.android.gms.internal.measurement.m5_2 implements BinderHolder {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
