// Stand-in for Play services BasePendingResult (minified member c = forceFailureUnlessReady: the first outcome wins).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public class BasePendingResult {
    public Status failure;
    public boolean ready;

    public final synchronized void c(Status status) {
        if (!ready) {
            failure = status;
            ready = true;
        }
    }
}
