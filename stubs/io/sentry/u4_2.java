// Stand-in for io.sentry.SentryEvent (minified name), with its JSON.
package io.sentry;

import io.sentry.protocol.SentryException;
import io.sentry.protocol.SentryThread;

import java.io.IOException;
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
    public void serialize(io.sentry.internal.debugmeta.c writer, ILogger logger) throws IOException {
        // Covers SentryEvent's own keys except modules, and the message object carries only
        // formatted, where Sentry's Message also has message and params.
        writer.p();
        writeBase(writer, logger);
        writer.M("timestamp").value(logger, timestamp);
        writer.M("level").value(logger, level == null ? null : level.apiName());
        if (message != null) {
            writer.M("message").p();
            writer.M("formatted").value(logger, message);
            writer.F();
        }
        writer.M("logger").value(logger, this.logger);
        writer.M("transaction").value(logger, transaction);
        if (!exceptions.isEmpty()) {
            writer.M("exception").p();
            writer.M("values").value(logger, exceptions);
            writer.F();
        }
        if (!threads.isEmpty()) {
            writer.M("threads").p();
            writer.M("values").value(logger, threads);
            writer.F();
        }
        writer.M("fingerprint").value(logger, fingerprint);
        writer.F();
    }

    /**
     * Sentry has no such method: it reads events through a deserializer on its own JSON reader.
     */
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
