// Stand-in for io.sentry.SentryEnvelopeHeader (minified name): l = event id; sdk and trace context as JSON maps.
package io.sentry;

import java.io.IOException;
import java.util.Map;

public final class o4_2 implements JsonSerializable {
    public final String l;
    public final Map<String, Object> sdk;
    public final Map<String, Object> trace;

    public o4_2(String eventId, Map<String, Object> sdk, Map<String, Object> trace) {
        this.l = eventId;
        this.sdk = sdk;
        this.trace = trace;
    }

    @Override
    public void serialize(io.sentry.internal.debugmeta.c writer, ILogger logger) throws IOException {
        writer.p();
        writer.M("event_id").value(logger, l);
        writer.M("sdk").value(logger, sdk);
        writer.M("trace").value(logger, trace);
        writer.F();
    }
}
