// Stand-in for the play-services-location client binder side (minified name). No location service answers here:
// the listener update is logged and its task completes at once.
package app.location;

import android.os.RemoteException;
import android.util.Log;

import app.api.LocationCallbackWrapper;
import tasks.TaskCompletionSource;

public final class LocationClient {
    public void requestUpdates(LocationCallbackWrapper listener, boolean enable, TaskCompletionSource source)
            throws RemoteException {
        Log.d("LocationClient", "requestUpdates " + listener.listenerType + " enable=" + enable);
        source.trySetResult(null);
    }
}
