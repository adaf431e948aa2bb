// Stand-in for io.sentry.android.core.ANRWatchDog (minified name), as its main-thread ticker
// (androidx.lifecycle.DeferredAction kind 8) sees it: s = the last uptime the main thread answered at, t = whether an
// ANR has been reported.
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2 {
    public long s;
    public final AtomicBoolean t = new AtomicBoolean();
}
