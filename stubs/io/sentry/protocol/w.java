// Stand-in for io.sentry.protocol.SentryId (minified name): 32 hex digits.
package io.sentry.protocol;

import java.util.UUID;

public final class w {
    public final String value = UUID.randomUUID().toString().replace("-", "");

    @Override
    public String toString() {
        return value;
    }
}
