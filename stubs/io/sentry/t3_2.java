// Stand-in for io.sentry.Scope (minified name): D = its propagation context (trace and span ids).
package io.sentry;

import shared.TraceIds;

public final class t3_2 {
    public TraceIds D = new TraceIds();
}
