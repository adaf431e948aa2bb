// Stand-in for io.sentry.protocol.SentryStackFrame: o filename, p function, q module, r lineno, v in_app, x native.
package io.sentry.protocol;

import io.sentry.JsonSerializer;

import org.json.JSONObject;

public final class SentryStackFrame {
    public String o;
    public String p;
    public String q;
    public Integer r;
    public Boolean v;
    public Boolean x;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonSerializer.put(json, "filename", o);
        JsonSerializer.put(json, "function", p);
        JsonSerializer.put(json, "module", q);
        JsonSerializer.put(json, "lineno", r);
        JsonSerializer.put(json, "in_app", v);
        JsonSerializer.put(json, "native", x);
        return json;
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
