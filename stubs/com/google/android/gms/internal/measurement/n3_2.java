// Stand-in for a Play measurement flag holder with one string flag (minified name).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class n3_2 {
    public static final Supplier<Object> b = e3_2.flag("");
}
