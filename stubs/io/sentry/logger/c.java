// Stand-in for a Sentry logger-batch processor (minified name): p = its flush target, m = the options.
package io.sentry.logger;

import io.sentry.SentryOptions;
import io.sentry.e1_2;

public final class c {
    public final SentryOptions m;
    public final e1_2 p;

    public c(SentryOptions options, e1_2 flushTarget) {
        this.m = options;
        this.p = flushTarget;
    }
}
