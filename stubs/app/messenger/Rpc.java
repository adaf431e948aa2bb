// Stand-in for Play cloudmessaging Rpc (sends a request bundle through MessengerIpcClient) (minified name).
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
