/*
 * Receives the result of a location request and either finishes it as not_found or hands the fix
 * to the bridge's executor for geocoding.
 */
package m0;

import android.location.Location;

import app.auth.SystemBridge;
import app.auth.SystemResult;
import app.tasks2.MultiTask;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Kind 5: the location fix of SystemBridge.requestLocation. Only the first of fix, failure and
 * timeout counts; a fix is geocoded off the main thread (MultiTask 13).
 */
public final class LocationFixCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final AtomicBoolean done;
    public final SystemBridge bridge;

    public LocationFixCallback(int kind, AtomicBoolean done, SystemBridge bridge) {
        this.kind = kind;
        this.done = done;
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(Object value) {
        // done is shared with the failure listener and timeout of the same request, so only the
        // first arrival acts and later ones just return.
        if (done.compareAndSet(false, true)) {
            Location location = (Location) value;
            if (location == null) {
                bridge.finishOperation("location", new SystemResult(false, null, "not_found", "Location is unavailable", 2));
            } else {
                // Geocoding runs on bridge.executor, not on the thread that delivered the fix.
                bridge.executor.execute(new MultiTask(13, bridge, location));
            }
        }
        // Function1 needs a return value, so Unit is returned on every path.
        return kotlin.Unit.INSTANCE;
    }
}
