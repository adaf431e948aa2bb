// Stand-in for a Play measurement future-chain step argument (minified name).
package com.google.android.gms.internal.measurement;

public final class db {
    public final int a;

    public db(int a) {
        this.a = a;
    }
}
