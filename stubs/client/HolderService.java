// Stand-in for a Play services binder proxy (minified name).
package client;

public class HolderService extends com.google.android.gms.internal.measurement.m5_2 {
}
