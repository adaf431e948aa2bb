// Stand-in for io.sentry.protocol.SentryThread: l id, m priority, n name, o state, p crashed, r daemon, t stacktrace.
package io.sentry.protocol;

import io.sentry.JsonSerializer;

import org.json.JSONObject;

public final class SentryThread {
    public Long l;
    public Integer m;
    public String n;
    public String o;
    public Boolean p;
    public Boolean r;
    public SentryStackTrace t;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonSerializer.put(json, "id", l);
        JsonSerializer.put(json, "priority", m);
        JsonSerializer.put(json, "name", n);
        JsonSerializer.put(json, "state", o);
        JsonSerializer.put(json, "crashed", p);
        JsonSerializer.put(json, "daemon", r);
        JsonSerializer.put(json, "stacktrace", t == null ? null : t.toJson());
        return json;
    }

    public static SentryThread fromJson(JSONObject json) {
        SentryThread thread = new SentryThread();
        thread.l = json.has("id") ? json.optLong("id") : null;
        thread.m = json.has("priority") ? json.optInt("priority") : null;
        thread.n = JsonSerializer.optString(json, "name");
        thread.o = JsonSerializer.optString(json, "state");
        thread.p = json.has("crashed") ? json.optBoolean("crashed") : null;
        thread.r = json.has("daemon") ? json.optBoolean("daemon") : null;
        thread.t = SentryStackTrace.fromJson(json.optJSONObject("stacktrace"));
        return thread;
    }
}
