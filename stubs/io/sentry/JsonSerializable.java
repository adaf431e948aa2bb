// Stand-in for io.sentry.JsonSerializable (serialize(ObjectWriter, ILogger)).
package io.sentry;

import java.io.IOException;

public interface JsonSerializable {
    void serialize(io.sentry.internal.debugmeta.c writer, ILogger logger) throws IOException;
}
