// Stand-in for a timestamp holder repackaged into sentry-android-core (minified name): a = get, b = set.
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
