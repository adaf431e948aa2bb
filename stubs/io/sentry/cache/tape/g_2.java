// Stand-in for io.sentry.cache.tape.ObjectQueue (minified name), kept in memory: k = add (dropping the oldest past maxSize), clear.
package io.sentry.cache.tape;

import java.io.IOException;
import java.util.ArrayDeque;

public final class g_2 {
    private final ArrayDeque<Object> items = new ArrayDeque<>();
    private final int maxSize;

    public g_2(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized void k(Object value) throws IOException {
        items.addLast(value);
        while (items.size() > maxSize) {
            items.removeFirst();
        }
    }

    public synchronized void clear() throws IOException {
        items.clear();
    }
}
