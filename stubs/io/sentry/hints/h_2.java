// Stand-in for io.sentry.hints.Retryable (minified name): e = setRetry.
package io.sentry.hints;

public interface h_2 {
    void e(boolean retry);
}
