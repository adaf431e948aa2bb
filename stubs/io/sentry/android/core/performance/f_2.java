// Stand-in for a sentry-android-core performance tracker (minified name): a = stop it.
package io.sentry.android.core.performance;

public final class f_2 {
    public volatile boolean stopped;

    public static void a(f_2 tracker) {
        tracker.stopped = true;
    }
}
