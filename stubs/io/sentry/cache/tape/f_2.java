// Stand-in for io.sentry.cache.tape.ObjectQueue.Converter (minified name): h = toStream, k = from(bytes).
package io.sentry.cache.tape;

import java.io.IOException;
import java.io.OutputStream;

public interface f_2 {
    void h(Object value, OutputStream out) throws IOException;

    Object k(byte[] bytes);
}
