// Stand-in for io.sentry.android.core.internal.util.SentryFrameMetricsCollector (minified name):
// u = the Choreographer of its thread.
package io.sentry.android.core.internal.util;

import android.view.Choreographer;

public final class p_2 {
    public Choreographer u;
}
