// Stand-in for androidx.concurrent.futures AbstractResolvableFuture / Guava AbstractFuture: a future its owner
// completes with set, setException or cancel.
package future;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AbstractSettableFuture implements Future {
    private final CountDownLatch done = new CountDownLatch(1);
    private Object value;
    private Throwable failure;
    private boolean cancelled;

    public boolean set(Object result) {
        return finish(result, null, false);
    }

    /**
     * A null throwable is accepted and later reads as a null result; Guava and androidx throw
     * NullPointerException instead.
     */
    public boolean setException(Throwable throwable) {
        return finish(null, throwable, false);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // mayInterruptIfRunning is ignored, and no interrupt hook or listener runs, unlike Guava's
        // AbstractFuture.
        return finish(null, null, true);
    }

    private synchronized boolean finish(Object result, Throwable throwable, boolean cancel) {
        if (done.getCount() == 0) {
            return false;
        }
        value = result;
        failure = throwable;
        cancelled = cancel;
        done.countDown();
        return true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        return report();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return report();
    }

    private Object report() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException("Task was cancelled.");
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
