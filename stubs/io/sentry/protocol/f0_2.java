// Stand-in for io.sentry.protocol.SentryTransaction (minified name), with its JSON (timestamps in seconds).
package io.sentry.protocol;

import io.sentry.ILogger;
import io.sentry.JsonSerializer;
import io.sentry.h4_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class f0_2 extends h4_2 {
    public String transaction;
    public Double startTimestamp;
    public Double timestamp;
    public List<Map<String, Object>> spans = new ArrayList<>();

    @Override
    public void serialize(io.sentry.internal.debugmeta.c writer, ILogger logger) throws IOException {
        writer.p();
        writeBase(writer, logger);
        writer.M("type").value(logger, "transaction");
        writer.M("transaction").value(logger, transaction);
        writer.M("start_timestamp").value(logger, startTimestamp);
        writer.M("timestamp").value(logger, timestamp);
        writer.M("spans").value(logger, spans);
        writer.F();
    }

    public static f0_2 fromJson(JSONObject json) {
        f0_2 transaction = new f0_2();
        transaction.readBase(json);
        transaction.transaction = JsonSerializer.optString(json, "transaction");
        transaction.startTimestamp = json.has("start_timestamp") ? json.optDouble("start_timestamp") : null;
        transaction.timestamp = json.has("timestamp") ? json.optDouble("timestamp") : null;
        JSONArray spans = json.optJSONArray("spans");
        for (int i = 0; spans != null && i < spans.length(); i++) {
            JSONObject span = spans.optJSONObject(i);
            if (span != null) {
                // Spans stay plain maps of the parsed JSON rather than Sentry's SentrySpan
                // objects, and serialize writes them back as those maps.
                transaction.spans.add(JsonSerializer.toMap(span));
            }
        }
        return transaction;
    }
}
