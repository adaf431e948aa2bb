// Stand-in for io.sentry.Breadcrumb (minified name), with its JSON.
package io.sentry;

import java.io.IOException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Unlike Sentry's Breadcrumb, this stub keeps no map of unknown keys, so serialize writes only
 * these fields and fromJson drops any other key.
 */
public final class e_2 implements JsonSerializable {
    public Date timestamp = new Date();
    public String message;
    public String type;
    public String category;
    public SentryLevel level;
    public Map<String, Object> data = new LinkedHashMap<>();

    public e_2() {
    }

    @Override
    public void serialize(io.sentry.internal.debugmeta.c writer, ILogger logger) throws IOException {
        writer.p();
        writer.M("timestamp").value(logger, timestamp);
        writer.M("message").value(logger, message);
        writer.M("type").value(logger, type);
        writer.M("category").value(logger, category);
        writer.M("level").value(logger, level == null ? null : level.apiName());
        if (!data.isEmpty()) {
            writer.M("data").value(logger, data);
        }
        writer.F();
    }

    public static e_2 fromJson(JSONObject json) {
        e_2 breadcrumb = new e_2();
        Object timestamp = json.opt("timestamp");
        breadcrumb.timestamp = timestamp == null ? null : DateUtils.getDateTime(timestamp);
        breadcrumb.message = JsonSerializer.optString(json, "message");
        breadcrumb.type = JsonSerializer.optString(json, "type");
        breadcrumb.category = JsonSerializer.optString(json, "category");
        breadcrumb.level = SentryLevel.fromApiName(JsonSerializer.optString(json, "level"));
        Map<String, Object> data = JsonSerializer.toMap(json.optJSONObject("data"));
        if (data != null) {
            breadcrumb.data = data;
        }
        return breadcrumb;
    }
}
