// Stand-in for io.sentry.SentryEnvelopeHeader (minified name): l = event id; sdk and trace context as JSON maps.
package io.sentry;

import java.util.Map;

import org.json.JSONObject;

public final class o4_2 {
    public final String l;
    public final Map<String, Object> sdk;
    public final Map<String, Object> trace;

    public o4_2(String eventId, Map<String, Object> sdk, Map<String, Object> trace) {
        this.l = eventId;
        this.sdk = sdk;
        this.trace = trace;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonSerializer.put(json, "event_id", l);
        JsonSerializer.put(json, "sdk", sdk);
        JsonSerializer.put(json, "trace", trace);
        return json;
    }
}
