// Stand-in for io.sentry.SentryEvent (minified name), with its JSON.
package io.sentry;

import io.sentry.protocol.SentryException;
import io.sentry.protocol.SentryThread;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class u4_2 extends h4_2 {
    public Date timestamp = new Date();
    public SentryLevel level;
    public String message;
    public String logger;
    public String transaction;
    public List<SentryException> exceptions = new ArrayList<>();
    public List<SentryThread> threads = new ArrayList<>();
    public List<String> fingerprint;

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        writeBase(json);
        JsonSerializer.put(json, "timestamp", timestamp == null ? null : DateUtils.getTimestamp(timestamp));
        JsonSerializer.put(json, "level", level == null ? null : level.apiName());
        if (message != null) {
            JSONObject messageJson = new JSONObject();
            JsonSerializer.put(messageJson, "formatted", message);
            JsonSerializer.put(json, "message", messageJson);
        }
        JsonSerializer.put(json, "logger", logger);
        JsonSerializer.put(json, "transaction", transaction);
        if (!exceptions.isEmpty()) {
            JSONArray values = new JSONArray();
            for (SentryException exception : exceptions) {
                values.put(exception.toJson());
            }
            JSONObject exceptionJson = new JSONObject();
            JsonSerializer.put(exceptionJson, "values", values);
            JsonSerializer.put(json, "exception", exceptionJson);
        }
        if (!threads.isEmpty()) {
            JSONArray values = new JSONArray();
            for (SentryThread thread : threads) {
                values.put(thread.toJson());
            }
            JSONObject threadsJson = new JSONObject();
            JsonSerializer.put(threadsJson, "values", values);
            JsonSerializer.put(json, "threads", threadsJson);
        }
        JsonSerializer.put(json, "fingerprint", fingerprint);
        return json;
    }

    public static u4_2 fromJson(JSONObject json) {
        u4_2 event = new u4_2();
        event.readBase(json);
        Object timestamp = json.opt("timestamp");
        event.timestamp = timestamp == null ? null : DateUtils.getDateTime(timestamp);
        String level = JsonSerializer.optString(json, "level");
        event.level = SentryLevel.fromApiName(level);
        Object message = json.opt("message");
        if (message instanceof JSONObject) {
            event.message = JsonSerializer.optString((JSONObject) message, "formatted");
        } else if (message instanceof String) {
            event.message = (String) message;
        }
        event.logger = JsonSerializer.optString(json, "logger");
        event.transaction = JsonSerializer.optString(json, "transaction");
        JSONObject exception = json.optJSONObject("exception");
        JSONArray values = exception == null ? null : exception.optJSONArray("values");
        for (int i = 0; values != null && i < values.length(); i++) {
            event.exceptions.add(SentryException.fromJson(values.optJSONObject(i)));
        }
        JSONObject threads = json.optJSONObject("threads");
        values = threads == null ? null : threads.optJSONArray("values");
        for (int i = 0; values != null && i < values.length(); i++) {
            event.threads.add(SentryThread.fromJson(values.optJSONObject(i)));
        }
        event.fingerprint = (List<String>) JsonSerializer.fromJsonValue(json.optJSONArray("fingerprint"));
        return event;
    }
}
