// Stand-in for play-services-tasks TaskCompletionSource (minified name; task = getTask()).
package tasks;

public class CompletionSource extends app.tasks.TaskCompletionSource {
    public final PendingTask task = a;
}
