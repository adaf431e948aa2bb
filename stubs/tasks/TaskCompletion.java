// Stand-in for play-services-tasks TaskCompletionSource.setResult (minified name; implemented by tasks.TaskCompletionSource).
package tasks;

public interface TaskCompletion {
    void setResult(Object result);
}
