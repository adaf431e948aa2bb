// Stand-in for play-services-tasks Task (the Task implementation).
package tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class PendingTask {
    // Runs once the task is complete (at once when it already is).
    public interface Listener {
        void onTaskComplete(PendingTask task);
    }

    private final Object lock = new Object();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;
    public final ArrayDeque<Listener> listenerQueue = new ArrayDeque<>();

    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public final boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public final Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                // A canceled task throws IllegalStateException here, where Play services throws
                // CancellationException.
                throw new IllegalStateException("Task was canceled");
            }
            if (exception != null) {
                // A failure comes wrapped in a plain RuntimeException here. Play services throws
                // RuntimeExecutionException, a subclass, so code that catches that type does not
                // catch this.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final boolean trySetResult(Object value) {
        return finish(value, null, false);
    }

    public final boolean trySetException(Exception e) {
        return finish(null, e, false);
    }

    public final boolean cancel() {
        return finish(null, null, true);
    }

    // The first outcome wins; listeners run once it is in.
    private boolean finish(Object value, Exception e, boolean cancel) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
        }
        flushIfComplete();
        return true;
    }

    public final boolean complete(Object value) {
        return trySetResult(value);
    }

    public final void flushIfComplete() {
        while (true) {
            Listener next;
            synchronized (lock) {
                if (!complete || listenerQueue.isEmpty()) {
                    return;
                }
                next = listenerQueue.poll();
            }
            next.onTaskComplete(this);
        }
    }

    public final void addListener(Listener listener) {
        synchronized (lock) {
            listenerQueue.add(listener);
        }
        flushIfComplete();
    }

    public final PendingTask addOnSuccessListener(Executor executor, SuccessListener listener) {
        addListener(new Listener() {
            @Override
            public void onTaskComplete(PendingTask task) {
                if (task.isSuccessful()) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(task.getResult());
                        }
                    });
                }
            }
        });
        return this;
    }

    public final PendingTask addOnFailureListener(Executor executor, FailureListener listener) {
        addListener(new Listener() {
            @Override
            public void onTaskComplete(PendingTask task) {
                Exception e = task.getException();
                if (e != null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(e);
                        }
                    });
                }
            }
        });
        return this;
    }

    // On the main thread.
    public final PendingTask addOnFailureListener(FailureListener listener) {
        return addOnFailureListener(app.tasks.MainExecutor.MAIN, listener);
    }

    public final PendingTask continueWith(Executor executor, Continuation continuation) {
        PendingTask next = new PendingTask();
        addListener(new Listener() {
            @Override
            public void onTaskComplete(PendingTask task) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            next.trySetResult(continuation.continueWith(task));
                        } catch (Exception e) {
                            // If getResult throws inside the continuation, next fails with the
                            // wrapped exception here. Play services unwraps
                            // RuntimeExecutionException and fails next with its cause.
                            next.trySetException(e);
                        }
                    }
                });
            }
        });
        return next;
    }
}
