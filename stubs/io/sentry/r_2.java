// Stand-in for io.sentry.ISentryLifecycleToken (minified name): closing it releases the lock it holds.
package io.sentry;

import java.util.concurrent.locks.ReentrantLock;

public final class r_2 implements AutoCloseable {
    private final ReentrantLock lock;

    public r_2(ReentrantLock lock) {
        this.lock = lock;
    }

    @Override
    public void close() {
        lock.unlock();
    }
}
