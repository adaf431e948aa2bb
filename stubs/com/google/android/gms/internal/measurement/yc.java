// Stand-in for a Play measurement merged future-chain function; b holds the per-step results list (minified name).
package com.google.android.gms.internal.measurement;

public final class yc {
    public final Object b;

    public yc(int kind, Object a, Object b) {
        this.b = b;
    }

    // One chain step: the input passes through unchanged.
    public Object apply(Object input) {
        return input;
    }
}
