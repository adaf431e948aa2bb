// Stand-in for io.sentry.util.AutoClosableReentrantLock (minified name): a = acquire, closed to release.
package io.sentry.util;

import io.sentry.r_2;

import java.util.concurrent.locks.ReentrantLock;

public final class a_2 extends ReentrantLock {
    public r_2 a() {
        lock();
        return new r_2(this);
    }
}
