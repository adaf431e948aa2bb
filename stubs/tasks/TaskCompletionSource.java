// Stand-in for play-services-tasks TaskCompletionSource (minified name; implemented by app.tasks.TaskCompletionSource).
package tasks;

public interface TaskCompletionSource {
    boolean trySetException(Exception e);
}
