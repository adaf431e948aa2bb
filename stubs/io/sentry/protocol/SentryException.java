// Stand-in for io.sentry.protocol.SentryException (with its Mechanism's type and handled flag), with its JSON.
package io.sentry.protocol;

import io.sentry.JsonSerializer;

import org.json.JSONObject;

public final class SentryException {
    public String type;
    public String value;
    public String module;
    public Long threadId;
    public SentryStackTrace stacktrace;
    public String mechanismType;
    public Boolean handled;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonSerializer.put(json, "type", type);
        JsonSerializer.put(json, "value", value);
        JsonSerializer.put(json, "module", module);
        JsonSerializer.put(json, "thread_id", threadId);
        JsonSerializer.put(json, "stacktrace", stacktrace == null ? null : stacktrace.toJson());
        if (mechanismType != null || handled != null) {
            JSONObject mechanism = new JSONObject();
            JsonSerializer.put(mechanism, "type", mechanismType);
            JsonSerializer.put(mechanism, "handled", handled);
            JsonSerializer.put(json, "mechanism", mechanism);
        }
        return json;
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
