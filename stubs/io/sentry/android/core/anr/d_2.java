// Stand-in for io.sentry.android.core.anr.AnrProfileManager (minified name): closeable.
package io.sentry.android.core.anr;

import java.io.Closeable;
import java.io.IOException;

public final class d_2 implements Closeable {
    @Override
    public void close() throws IOException {
    }
}
