// Stand-in for io.sentry.protocol.SentryThread: l id, m priority, n name, o state, p crashed, r daemon, t stacktrace.
package io.sentry.protocol;

import io.sentry.ILogger;
import io.sentry.JsonSerializable;
import io.sentry.JsonSerializer;

import java.io.IOException;

import org.json.JSONObject;

public final class SentryThread implements JsonSerializable {
    public Long l;
    public Integer m;
    public String n;
    public String o;
    public Boolean p;
    public Boolean r;
    public SentryStackTrace t;

    @Override
    public void serialize(io.sentry.internal.debugmeta.c writer, ILogger logger) throws IOException {
        // Sentry's SentryThread also has current and main flags, which this stub neither holds nor
        // writes.
        writer.p();
        writer.M("id").value(logger, l);
        writer.M("priority").value(logger, m);
        writer.M("name").value(logger, n);
        writer.M("state").value(logger, o);
        writer.M("crashed").value(logger, p);
        writer.M("daemon").value(logger, r);
        writer.M("stacktrace").value(logger, t);
        writer.F();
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
