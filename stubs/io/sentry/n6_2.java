// Stand-in for io.sentry.SpanContext (minified name): trace id, span id, operation, parent span id; t = origin.
package io.sentry;

import io.sentry.protocol.w;

import java.io.IOException;

public final class n6_2 implements JsonSerializable {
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

    @Override
    public void serialize(io.sentry.internal.debugmeta.c writer, ILogger logger) throws IOException {
        // Writes only the ids, op and origin, where Sentry's SpanContext also writes description,
        // status and tags when they are set.
        writer.p();
        writer.M("trace_id").value(logger, traceId == null ? null : traceId.toString());
        writer.M("span_id").value(logger, spanId == null ? null : spanId.toString());
        writer.M("parent_span_id").value(logger, parentSpanId == null ? null : parentSpanId.toString());
        writer.M("op").value(logger, op);
        writer.M("origin").value(logger, t);
        writer.F();
    }
}
