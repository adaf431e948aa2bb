// Stand-in for io.sentry.cache.tape.ObjectQueue (minified name): k = add, clear. The first commit only adds
// breadcrumbs to it and clears it; nothing here makes one.
package io.sentry.cache.tape;

import java.io.IOException;

public interface g_2 {
    void k(Object value) throws IOException;

    void clear() throws IOException;
}
