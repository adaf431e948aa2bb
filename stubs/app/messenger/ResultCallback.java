// Stand-in for Play cloudmessaging MessengerIpcClient.Request (its task source completes the caller's task) (minified name).
package app.messenger;

import tasks.CompletionSource;

public final class ResultCallback {
    public final CompletionSource taskSource = new CompletionSource();
}
