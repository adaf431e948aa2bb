// Stand-in for a Play services identity service proxy (minified name).
package apiclient;

import android.os.IBinder;

public class ApiServiceProxy extends com.google.android.gms.internal.measurement.m5_2 {
    public ApiServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
