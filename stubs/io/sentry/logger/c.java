// Stand-in for a Sentry logger-batch processor (minified name): p = its flush target, m = the options.
package io.sentry.logger;

import io.sentry.SentryOptions;
import io.sentry.e1_2;

public final class c {
    public SentryOptions m;
    public e1_2 p;
}
