// Stand-in for io.sentry.ILogger: e = log(level, message, args), m = log(level, message, throwable),
// l = log(level, throwable, message, args).
package io.sentry;

public interface ILogger {
    void e(SentryLevel level, String message, Object... args);

    void m(SentryLevel level, String message, Throwable throwable);

    void l(SentryLevel level, Throwable throwable, String message, Object... args);
}
