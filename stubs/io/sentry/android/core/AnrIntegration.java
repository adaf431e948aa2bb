// Stand-in for io.sentry.android.core.AnrIntegration: n = its lock, m = registered, b = register(options).
package io.sentry.android.core;

import io.sentry.SentryLevel;

public final class AnrIntegration {
    public final io.sentry.util.a_2 n = new io.sentry.util.a_2();
    public boolean m;

    /**
     * Starts no watchdog thread, unlike the library's registration.
     */
    public void b(SentryAndroidOptions options) {
        m = true;
        options.getLogger().e(SentryLevel.DEBUG, "AnrIntegration installed.");
    }
}
