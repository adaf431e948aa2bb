// Stand-in for play-services-tasks onSuccessTask listener: on success runs the continuation on the executor and
// completes the result task with its outcome (a returned task is followed); failure and cancel pass through.
package tasks;

import java.util.concurrent.Executor;

public final class ContinuationListener implements PendingTask.Listener {
    private final Executor executor;
    private final Continuation continuation;
    private final PendingTask result;

    public ContinuationListener(Executor executor, Continuation continuation, PendingTask result) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = result;
    }

    @Override
    public void onTaskComplete(PendingTask task) {
        if (passFailure(task)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object next;
                try {
                    next = continuation.continueWith(task);
                } catch (Exception e) {
                    result.trySetException(e);
                    return;
                }
                // A null return completes the result with null here, and any other non-task value
                // completes it with that value. Play services fails the result with a
                // NullPointerException when the continuation returns null.
                if (!(next instanceof PendingTask)) {
                    result.trySetResult(next);
                    return;
                }
                ((PendingTask) next).addListener(new PendingTask.Listener() {
                    @Override
                    public void onTaskComplete(PendingTask done) {
                        if (!passFailure(done)) {
                            result.trySetResult(done.getResult());
                        }
                    }
                });
            }
        });
    }

    // A canceled or failed task cancels or fails the result the same way; true if it did.
    private boolean passFailure(PendingTask task) {
        if (task.isCanceled()) {
            result.cancel();
            return true;
        }
        if (task.getException() != null) {
            result.trySetException(task.getException());
            return true;
        }
        return false;
    }
}
