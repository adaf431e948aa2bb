// Stand-in for a Play services binder proxy (ICancelToken) (minified name).
package remote;

public class BinderStub extends com.google.android.gms.internal.measurement.m5_2 implements RemoteService {
}
