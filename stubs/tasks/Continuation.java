// Stand-in for play-services-tasks Continuation.then(Task) (minified name).
package tasks;

public interface Continuation {
    Object continueWith(PendingTask task) throws Exception;
}
