// Stand-in for a sentry-android-core options holder (minified name): m = the options.
package io.sentry.android.core;

public final class o_2 {
    public final SentryAndroidOptions m;

    public o_2(SentryAndroidOptions options) {
        this.m = options;
    }
}
