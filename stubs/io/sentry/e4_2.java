// Stand-in for a Sentry core class (minified name): f = the SDK's start time in epoch millis.
package io.sentry;

public final class e4_2 {
    public static volatile long f = System.currentTimeMillis();
}
