// Stand-in for io.sentry.protocol.SentryException (with its Mechanism's type and handled flag), with its JSON.
package io.sentry.protocol;

import io.sentry.ILogger;
import io.sentry.JsonSerializable;
import io.sentry.JsonSerializer;

import java.io.IOException;

import org.json.JSONObject;

public final class SentryException implements JsonSerializable {
    public String type;
    public String value;
    public String module;
    public Long threadId;
    public SentryStackTrace stacktrace;
    public String mechanismType;
    public Boolean handled;

    @Override
    public void serialize(io.sentry.internal.debugmeta.c writer, ILogger logger) throws IOException {
        writer.p();
        writer.M("type").value(logger, type);
        writer.M("value").value(logger, value);
        writer.M("module").value(logger, module);
        writer.M("thread_id").value(logger, threadId);
        writer.M("stacktrace").value(logger, stacktrace);
        // Only the mechanism's type and handled flag are written, and only if one is set, whereas
        // Sentry's Mechanism also carries fields such as description and data.
        if (mechanismType != null || handled != null) {
            writer.M("mechanism").p();
            writer.M("type").value(logger, mechanismType);
            writer.M("handled").value(logger, handled);
            writer.F();
        }
        writer.F();
    }

    public static SentryException fromJson(JSONObject json) {
        SentryException exception = new SentryException();
        exception.type = JsonSerializer.optString(json, "type");
        exception.value = JsonSerializer.optString(json, "value");
        exception.module = JsonSerializer.optString(json, "module");
        exception.threadId = json.has("thread_id") ? json.optLong("thread_id") : null;
        exception.stacktrace = SentryStackTrace.fromJson(json.optJSONObject("stacktrace"));
        JSONObject mechanism = json.optJSONObject("mechanism");
        if (mechanism != null) {
            exception.mechanismType = JsonSerializer.optString(mechanism, "type");
            exception.handled = mechanism.has("handled") ? mechanism.optBoolean("handled") : null;
        }
        return exception;
    }
}
