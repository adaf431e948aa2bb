// Stand-in for io.sentry.SentryFeedbackOptions: h = the callback run after feedback was sent.
package io.sentry;

public final class SentryFeedbackOptions {
    public Runnable h;
}
