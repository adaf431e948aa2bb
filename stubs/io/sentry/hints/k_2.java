// Stand-in for io.sentry.hints.SubmissionResult (minified name): b = setResult.
package io.sentry.hints;

public interface k_2 {
    void b(boolean success);
}
