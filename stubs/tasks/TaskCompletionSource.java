// Stand-in for play-services-tasks TaskCompletionSource (minified name; task = getTask()). The token constructor
// cancels the task when the cancellation token is canceled.
package tasks;

public class TaskCompletionSource implements TaskCompletion, completion.Completer {
    public final PendingTask task = new PendingTask();

    public TaskCompletionSource() {
    }

    public TaskCompletionSource(CompletionListener token) {
        token.registerCallback(new CancelTask(this));
    }

    @Override
    public void setResult(Object result) {
        if (!task.trySetResult(result)) {
            // A second completion throws a plain IllegalStateException here, where Play services
            // throws DuplicateTaskCompletionException, a subclass of it.
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception e) {
        if (!task.trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    @Override
    public void setError(Exception error) {
        setException(error);
    }

    public boolean trySetResult(Object result) {
        return task.trySetResult(result);
    }

    public boolean trySetException(Exception e) {
        return task.trySetException(e);
    }

    static final class CancelTask implements CompletionListener {
        private final TaskCompletionSource source;

        CancelTask(TaskCompletionSource source) {
            this.source = source;
        }

        @Override
        public void onComplete() {
            source.task.cancel();
        }
    }
}
