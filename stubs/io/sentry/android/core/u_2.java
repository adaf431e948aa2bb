// Stand-in for an R8-merged sentry-android-core class (minified name); the kind the app builds (3) is the
// AndroidLogger: SDK log lines go to android.util.Log under the tag "Sentry".
package io.sentry.android.core;

import android.util.Log;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

public final class u_2 implements ILogger {
    public u_2(int kind) {
    }

    private static int priority(SentryLevel level) {
        switch (level) {
            case DEBUG:
                return Log.DEBUG;
            case INFO:
                return Log.INFO;
            case WARNING:
                return Log.WARN;
            default:
                // FATAL also lands here, at Log.ERROR; the library's Android logger writes FATAL
                // at Log.ASSERT.
                return Log.ERROR;
        }
    }

    @Override
    public void e(SentryLevel level, String message, Object... args) {
        Log.println(priority(level), "Sentry", args.length == 0 ? message : String.format(message, args));
    }

    @Override
    public void m(SentryLevel level, String message, Throwable throwable) {
        Log.println(priority(level), "Sentry", message + "\n" + Log.getStackTraceString(throwable));
    }

    @Override
    public void l(SentryLevel level, Throwable throwable, String message, Object... args) {
        m(level, args.length == 0 ? message : String.format(message, args), throwable);
    }
}
