// Stand-in for Play cloudmessaging Rpc (minified name): send = send a request to Play services. The first commit only
// resends through it; nothing here makes one.
package app.messenger;

import android.os.Bundle;

import tasks.PendingTask;

public interface Rpc {
    PendingTask send(Bundle extras);
}
