// Stand-in for a Play services binder proxy (minified name).
package app.client;

public class ClientStub extends com.google.android.gms.internal.measurement.m5_2 {
}
