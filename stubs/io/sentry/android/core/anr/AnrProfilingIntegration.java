// Stand-in for io.sentry.android.core.anr.AnrProfilingIntegration: p = last main-thread heartbeat, t = logger.
package io.sentry.android.core.anr;

import io.sentry.ILogger;

public final class AnrProfilingIntegration {
    public volatile long p;
    public ILogger t = io.sentry.n2_2.l;
}
