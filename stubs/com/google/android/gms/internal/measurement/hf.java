// Stand-in for a Play measurement factory of yf values (minified name).
package com.google.android.gms.internal.measurement;

public final class hf {
    public static yf a() {
        return new yf();
    }
}
