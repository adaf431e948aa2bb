// Stand-in for io.sentry.android.core.ActivityLifecycleIntegration: k = finish the first-display spans.
package io.sentry.android.core;

import io.sentry.i1_2;

public final class ActivityLifecycleIntegration {
    public static void k(i1_2 ttidSpan, i1_2 ttfdSpan) {
        if (ttidSpan != null) {
            ttidSpan.finish();
        }
        if (ttfdSpan != null) {
            ttfdSpan.finish();
        }
    }
}
