// Stand-in for Play cloudmessaging MessengerIpcClient.Connection (queues requests for the Play services messenger) (minified name).
package app.messenger;

import android.util.Log;

public final class RemoteConfigRequest {
    private boolean closed;

    public RemoteConfigRequest(MessengerIpcClient client) {
    }

    // No Play services process answers here: the connection closes and the request fails.
    public synchronized boolean tryEnqueue(ResultCallback request) {
        if (closed) {
            return false;
        }
        closed = true;
        Log.d("MessengerIpcClient", "Play services messenger not available");
        request.taskSource.trySetException(new java.io.IOException("MISSING_SERVICE"));
        return true;
    }
}
