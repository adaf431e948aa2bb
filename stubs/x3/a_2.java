// Stand-in for play-services-location CurrentLocationRequest (minified name); the fused-location stand-in
// answers without reading it.
package x3;

import android.os.WorkSource;

public final class a_2 {
    /**
     * Drops every argument; the real request stores them.
     */
    public a_2(long maxUpdateAgeMillis, int granularity, int priority, long durationMillis, boolean bypass,
            int throttleBehavior, WorkSource workSource, Object impersonation) {
    }
}
