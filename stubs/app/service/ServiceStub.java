// Stand-in for a Play services binder proxy (minified name).
package app.service;

public class ServiceStub extends com.google.android.gms.internal.measurement.m5_2 {
}
