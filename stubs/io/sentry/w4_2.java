// Stand-in for io.sentry.SentryExecutorService (minified name): a = its scheduler, c = the no-op task used to
// pre-warm and purge it.
package io.sentry;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class w4_2 {
    public final ScheduledThreadPoolExecutor a = new ScheduledThreadPoolExecutor(1);
    public final Runnable c = new Runnable() {
        @Override
        public void run() {
        }
    };
}
