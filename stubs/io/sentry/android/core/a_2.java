// Stand-in for a sentry-android-core class (minified name): s = last uptime mark, t = pending flag.
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2 {
    public long s;
    public final AtomicBoolean t = new AtomicBoolean();
}
