// Stand-in for Play services BasePendingResult (minified member c = forceFailureUnlessReady: the
// result counts as ready; the failure status is read by nothing here).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public class BasePendingResult {
    public boolean ready;

    public final synchronized void c(Status status) {
        ready = true;
    }
}
