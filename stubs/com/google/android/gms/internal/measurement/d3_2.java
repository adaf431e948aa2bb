// Stand-in for Play measurement's memoized supplier of the main flag holder (minified name).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class d3_2 {
    public static final Supplier<Object> m = e3_2.flag(e3_2.a);
}
