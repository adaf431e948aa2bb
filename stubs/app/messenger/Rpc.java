// Stand-in for Play cloudmessaging Rpc (minified name): send queues a request through
// MessengerIpcClient; no Play services process reads it here, so the extras are not kept.
package app.messenger;

import android.content.Context;
import android.os.Bundle;

import tasks.PendingTask;

public final class Rpc {
    private final MessengerIpcClient client;

    public Rpc(Context context) {
        this.client = MessengerIpcClient.getInstance(context);
    }

    public PendingTask send(Bundle extras) {
        return client.sendRequest(new ResultCallback());
    }
}
