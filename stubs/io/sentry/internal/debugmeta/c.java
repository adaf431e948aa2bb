// Stand-in for an R8-merged class (minified name). Role here: io.sentry.JsonObjectWriter: m = its JsonWriter,
// Y/Z/X = value(String/Boolean/Number), p/F = begin/endObject, M = name, value(logger, object) = any value through
// its JsonObjectSerializer (the first commit's app.bridge2.WebBridgeDispatcher kind 11, built as first). Also merged
// in: kind 27 = the Play services RemoteCall of getCurrentLocation (the fused-location stand-in answers without it),
// and j = a kotlinx flow's collect (reached by no app job: it completes at once).
package io.sentry.internal.debugmeta;

import app.bridge2.WebBridgeDispatcher;

import io.sentry.ILogger;
import io.sentry.vendor.gson.stream.JsonWriter;

import java.io.IOException;

public final class c implements api.RemoteCall {
    public Object m;
    private final Object first;

    public c(int kind, Object first, Object second) {
        this.first = first;
        this.m = second;
    }

    @Override
    public void accept(Object client, Object completionSource) {
    }

    public Object j(app.flow.FlowCollector collector, app.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    private JsonWriter writer() {
        return (JsonWriter) m;
    }

    public c Y(String value) throws IOException {
        writer().value(value);
        return this;
    }

    public c Z(Boolean value) throws IOException {
        writer().value(value);
        return this;
    }

    public c X(Number value) throws IOException {
        writer().value(value);
        return this;
    }

    public c p() throws IOException {
        writer().beginObject();
        return this;
    }

    public c F() throws IOException {
        writer().endObject();
        return this;
    }

    public c value(ILogger logger, Object value) throws IOException {
        ((WebBridgeDispatcher) first).writeValue(this, logger, value);
        return this;
    }

    public c M(String name) {
        writer().name(name);
        return this;
    }
}
