// Stand-in for a sentry-android-core options holder (minified name): m = the options.
package io.sentry.android.core;

public final class o_2 {
    public SentryAndroidOptions m;
}
