// Stand-in for io.sentry.android.core.SystemEventsBreadcrumbsIntegration: n = options, s = unregister.
package io.sentry.android.core;

public final class SystemEventsBreadcrumbsIntegration {
    public SentryAndroidOptions n;

    public void s(SentryAndroidOptions options) {
    }
}
