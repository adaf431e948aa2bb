// Stand-in for Play measurement's phenotype flag factory (zzhx: long/string flags by id, name and default) (minified name).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class e3_2 {
    public static final e3_2 a = new e3_2();

    // No phenotype service answers here: a flag reads its default.
    public Supplier<Object> g(int id, long defaultValue, String name) {
        return flag(defaultValue);
    }

    public Supplier<Object> i(String name, int id, String defaultValue) {
        return flag(defaultValue);
    }

    static Supplier<Object> flag(final Object value) {
        return new Supplier<Object>() {
            @Override
            public Object get() {
                return value;
            }
        };
    }
}
