// Stand-in for a Play measurement future-chain step argument (minified name).
package com.google.android.gms.internal.measurement;

public final class db {
    public db(int a) {
    }
}
