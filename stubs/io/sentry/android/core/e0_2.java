// Stand-in for io.sentry.android.core.AppState (minified name): k = register its lifecycle observer, logging
// through the given logger.
package io.sentry.android.core;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

public final class e0_2 {
    public AppState$LifecycleObserver observer;

    public void k(ILogger logger) {
        if (observer == null) {
            observer = new AppState$LifecycleObserver();
            logger.e(SentryLevel.DEBUG, "AppState lifecycle observer created.");
        }
    }
}
