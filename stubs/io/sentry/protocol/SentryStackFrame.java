// Stand-in for io.sentry.protocol.SentryStackFrame: o filename, p function, q module, r lineno, v in_app, x native.
package io.sentry.protocol;

import io.sentry.ILogger;
import io.sentry.JsonSerializable;
import io.sentry.JsonSerializer;

import java.io.IOException;

import org.json.JSONObject;

public final class SentryStackFrame implements JsonSerializable {
    public String o;
    public String p;
    public String q;
    public Integer r;
    public Boolean v;
    public Boolean x;

    @Override
    public void serialize(io.sentry.internal.debugmeta.c writer, ILogger logger) throws IOException {
        // Six frame fields are written here; Sentry's SentryStackFrame also has others, such as
        // colno and abs_path, that this stub never holds.
        writer.p();
        writer.M("filename").value(logger, o);
        writer.M("function").value(logger, p);
        writer.M("module").value(logger, q);
        writer.M("lineno").value(logger, r);
        writer.M("in_app").value(logger, v);
        writer.M("native").value(logger, x);
        writer.F();
    }

    public static SentryStackFrame fromJson(JSONObject json) {
        SentryStackFrame frame = new SentryStackFrame();
        frame.o = JsonSerializer.optString(json, "filename");
        frame.p = JsonSerializer.optString(json, "function");
        frame.q = JsonSerializer.optString(json, "module");
        frame.r = json.has("lineno") ? json.optInt("lineno") : null;
        frame.v = json.has("in_app") ? json.optBoolean("in_app") : null;
        frame.x = json.has("native") ? json.optBoolean("native") : null;
        return frame;
    }
}
