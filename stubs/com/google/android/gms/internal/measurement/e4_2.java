// Stand-in for Play measurement's test-flag factory; same factory as e3_2 (minified name).
package com.google.android.gms.internal.measurement;

public final class e4_2 {
    public static final e3_2 a = new e3_2();
}
