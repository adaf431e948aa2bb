// Stand-in for io.sentry.hints.BlockingFlushHint (minified name): l = the latch counted down when the envelope
// has been handled (markFlushed). Nothing here makes one or waits on it; setRetry/setResult keep nothing.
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
