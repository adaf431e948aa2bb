// Stand-in for an R8-merged class (minified name). Role here: io.sentry.JsonObjectWriter: m = its JsonWriter,
// Y/Z/X = value(String/Boolean/Number), p/F = begin/endObject, M = name; other values go through the
// JsonObjectSerializer (app.bridge2.WebBridgeDispatcher kind 11). Also merged in: kind 27 = the Play services
// RemoteCall of getCurrentLocation (the fused-location stand-in answers without it), and j = a kotlinx flow's
// collect (reached by no app job: it completes at once).
package io.sentry.internal.debugmeta;

import io.sentry.vendor.gson.stream.JsonWriter;

import java.io.IOException;

public final class c implements app.api.RemoteConfigRequest {
    public Object m;

    public c(int kind, Object first, Object second) {
        this.m = second;
    }

    @Override
    public void accept(Object client, Object completionSource) {
    }

    public Object j(app.flow.FlowCollector collector, app.coroutines.Continuation continuation) {
        return m5.Unit.INSTANCE;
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

    public c M(String name) {
        writer().name(name);
        return this;
    }
}
