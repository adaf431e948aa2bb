// Stand-in for Play cloudmessaging MessengerIpcClient.Request (its task source completes the caller's task) (minified name).
package app.messenger;

import tasks.TaskCompletionSource;

public final class ResultCallback {
    public final TaskCompletionSource taskSource = new TaskCompletionSource();
}
