// Stand-in for the holder of io.sentry.Sentry's class-creation time (minified name): f, in epoch millis; the
// profiling-traces cleanup (androidx.lifecycle.DeferredAction kind 6) deletes files older than five minutes before it.
package io.sentry;

public final class e4_2 {
    public static volatile long f = System.currentTimeMillis();
}
