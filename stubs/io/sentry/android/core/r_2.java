// Stand-in for Play measurement's long-valued preference (minified name; the minifier moved it into this package):
// a = get, b = set. app.config.PendingOperation keeps the deferred deep link's time in one; here it is kept in memory.
package io.sentry.android.core;

public final class r_2 {
    private volatile long value;

    public long a() {
        return value;
    }

    public void b(long value) {
        this.value = value;
    }
}
