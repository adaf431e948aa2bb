// Stand-in for io.sentry.NoOpLogger (minified name): l = the instance; logs nothing.
package io.sentry;

public final class n2_2 implements ILogger {
    public static final n2_2 l = new n2_2();

    private n2_2() {
    }

    @Override
    public void e(SentryLevel level, String message, Object... args) {
    }

    @Override
    public void m(SentryLevel level, String message, Throwable throwable) {
    }

    @Override
    public void l(SentryLevel level, Throwable throwable, String message, Object... args) {
    }
}
