// Stand-in for a sentry-android-core class (minified name): h = set its flag.
package io.sentry.android.core;

public final class g_2 {
    public void h(boolean value) {
    }
}
