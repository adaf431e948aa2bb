// Stand-in for io.sentry.android.core.BuildInfoProvider (minified name), made with the logger it reports to (no member is read).
package io.sentry.android.core;

import io.sentry.ILogger;

public final class l0_2 {
    public l0_2(ILogger logger) {
    }
}
