// Stand-in for play-services-tasks TaskCompletionSource (minified name; tasks.CompletionSource and d4.i_2 extend it).
package app.tasks;

public class TaskCompletionSource implements tasks.TaskCompletionSource, tasks.TaskCompletion, completion.Completer {
    public final tasks.PendingTask a = new tasks.PendingTask();

    @Override
    public void setResult(Object result) {
        if (!a.trySetResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception e) {
        if (!a.trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    @Override
    public void setError(Exception error) {
        setException(error);
    }

    public boolean trySetResult(Object result) {
        return a.trySetResult(result);
    }

    @Override
    public boolean trySetException(Exception e) {
        return a.trySetException(e);
    }
}
