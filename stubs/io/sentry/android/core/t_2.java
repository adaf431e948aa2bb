// Stand-in for a sentry-android-core class (minified name): a = set its flag with an optional payload (read by nothing here).
package io.sentry.android.core;

public final class t_2 {
    public void a(boolean value, Object payload) {
    }
}
