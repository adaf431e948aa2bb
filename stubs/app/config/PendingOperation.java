// Stand-in for Play measurement's stored deep-link state (pending deep link and its time) (minified name).
package app.config;

import java.util.concurrent.atomic.AtomicReference;

public final class PendingOperation {
    public final AtomicReference<String> deepLink = new AtomicReference<>();
    public final io.sentry.android.core.r_2 timer = new io.sentry.android.core.r_2();
}
