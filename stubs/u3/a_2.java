// Stand-in for the play-services-location continuation that forwards a task's outcome to a TaskCompletionSource.
package u3;

public final class a_2 implements tasks.Continuation {
    private final tasks.TaskCompletionSource source;

    public a_2(tasks.TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public Object continueWith(tasks.PendingTask task) {
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        }
        return null;
    }
}
