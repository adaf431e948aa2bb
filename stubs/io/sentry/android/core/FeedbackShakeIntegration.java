// Stand-in for io.sentry.android.core.FeedbackShakeIntegration: n = options, p = dialog showing, q = the saved
// feedback callback.
package io.sentry.android.core;

public final class FeedbackShakeIntegration {
    public SentryAndroidOptions n;
    public boolean p;
    public Runnable q;
}
