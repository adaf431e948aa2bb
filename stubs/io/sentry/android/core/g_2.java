// Stand-in for a sentry-android-core class (minified name): h = set its flag (read by nothing here).
package io.sentry.android.core;

public final class g_2 {
    public void h(boolean value) {
    }
}
