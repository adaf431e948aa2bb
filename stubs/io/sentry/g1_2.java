// Stand-in for io.sentry.ISerializer (minified name): b = serialize(obj, writer), a = deserialize(reader, class).
package io.sentry;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public interface g1_2 {
    <T> T a(Reader reader, Class<T> cls);

    void b(Object obj, Writer writer) throws IOException;
}
