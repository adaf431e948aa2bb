// Stand-in for io.sentry.SpanContext (minified name): trace id, span id, operation, parent span id; t = origin.
package io.sentry;

import io.sentry.protocol.w;

import org.json.JSONObject;

public final class n6_2 {
    public final w traceId;
    public final p6_2 spanId;
    public final String op;
    public final p6_2 parentSpanId;
    public String t;

    public n6_2(w traceId, p6_2 spanId, String op, p6_2 parentSpanId) {
        this.traceId = traceId;
        this.spanId = spanId;
        this.op = op;
        this.parentSpanId = parentSpanId;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonSerializer.put(json, "trace_id", traceId == null ? null : traceId.toString());
        JsonSerializer.put(json, "span_id", spanId == null ? null : spanId.toString());
        JsonSerializer.put(json, "parent_span_id", parentSpanId == null ? null : parentSpanId.toString());
        JsonSerializer.put(json, "op", op);
        JsonSerializer.put(json, "origin", t);
        return json;
    }
}
