// Stand-in for a Play measurement static flag constant (minified name).
package com.google.android.gms.internal.measurement;

public final class zf {
    public static int a;
}
