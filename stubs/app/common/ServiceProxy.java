// Stand-in for a Play services binder proxy (ICancelToken) (minified name).
package app.common;

public class ServiceProxy extends com.google.android.gms.internal.measurement.m5_2 implements remote.RemoteService {
}
