// Stand-in for Play measurement's memoized supplier chain to the n3_2 flag holder (m.l.l is the holder) (minified name).
package com.google.android.gms.internal.measurement;

public final class m3_2 {
    public static final m3_2 m = new m3_2(new Memo(new n3_2()));

    public final Memo l;

    m3_2(Memo l) {
        this.l = l;
    }

    public static final class Memo {
        public final Object l;

        Memo(Object l) {
            this.l = l;
        }
    }
}
