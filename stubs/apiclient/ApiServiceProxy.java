// Stand-in for a Play services identity service proxy (minified name).
package apiclient;

public class ApiServiceProxy extends com.google.android.gms.internal.measurement.m5_2 {
}
