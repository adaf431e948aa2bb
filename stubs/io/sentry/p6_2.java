// Stand-in for io.sentry.SpanId (minified name): 16 hex digits.
package io.sentry;

import java.util.UUID;

public final class p6_2 {
    public final String value = UUID.randomUUID().toString().replace("-", "").substring(0, 16);

    @Override
    public String toString() {
        return value;
    }
}
