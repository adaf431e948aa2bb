/*
 * Reports a failed location request to the bridge as a not_found result, unless a fix or the
 * timeout has already finished it.
 */
package h5;

import app.auth.SystemBridge;
import app.auth.SystemResult;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Kind 20: the failure listener of SystemBridge.requestLocation. Only the first of fix, failure
 * and timeout counts; a failed fix answers not_found like a missing one.
 */
public final class LocationFailureListener implements tasks.FailureListener {
    public final int kind;
    public final AtomicBoolean done;
    public final SystemBridge bridge;

    public LocationFailureListener(int kind, AtomicBoolean done, SystemBridge bridge) {
        this.kind = kind;
        this.done = done;
        this.bridge = bridge;
    }

    @Override
    public final void onFailure(Exception error) {
        // done is shared with the other callbacks of the same request, so compareAndSet lets
        // exactly one of them call finishOperation.
        if (done.compareAndSet(false, true)) {
            // The exception's message becomes the result's detail.
            bridge.finishOperation("location", new SystemResult(false, null, "not_found", error.getMessage(), 2));
        }
    }
}
