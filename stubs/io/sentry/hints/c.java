// Stand-in for io.sentry.hints.BlockingFlushHint (minified name): l = the latch the transport counts down once it
// has handled the envelope (markFlushed), which io.sentry.Sentry waits on after an uncaught exception. The retry
// flag and submission result the transports hand it (e, b) are read by nothing here, so they are not kept.
package io.sentry.hints;

import java.util.concurrent.CountDownLatch;

public class c implements h_2, k_2 {
    public final CountDownLatch l = new CountDownLatch(1);

    @Override
    public void e(boolean retry) {
    }

    @Override
    public void b(boolean success) {
    }
}
