// Stand-in for io.sentry.SentryBaseEvent (minified name): the fields events and transactions share, with their JSON.
package io.sentry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields the library's base event also carries, such as debug meta and the throwable, are absent
 * in this stub.
 */
public abstract class h4_2 implements JsonSerializable {
    public String eventId = UUID.randomUUID().toString().replace("-", "");
    public String platform;
    public String release;
    public String environment;
    public String dist;
    public String serverName;
    public Map<String, String> tags = new LinkedHashMap<>();
    public Map<String, Object> contexts = new LinkedHashMap<>();
    public Map<String, Object> user;
    public Map<String, Object> request;
    public Map<String, Object> sdk;
    public Map<String, Object> extra = new LinkedHashMap<>();
    public List<e_2> breadcrumbs = new ArrayList<>();

    protected void writeBase(io.sentry.internal.debugmeta.c writer, ILogger logger) throws IOException {
        writer.M("event_id").value(logger, eventId);
        writer.M("platform").value(logger, platform);
        writer.M("release").value(logger, release);
        writer.M("environment").value(logger, environment);
        writer.M("dist").value(logger, dist);
        writer.M("server_name").value(logger, serverName);
        if (!tags.isEmpty()) {
            writer.M("tags").value(logger, tags);
        }
        if (!contexts.isEmpty()) {
            writer.M("contexts").value(logger, contexts);
        }
        writer.M("user").value(logger, user);
        writer.M("request").value(logger, request);
        writer.M("sdk").value(logger, sdk);
        if (!extra.isEmpty()) {
            writer.M("extra").value(logger, extra);
        }
        if (!breadcrumbs.isEmpty()) {
            writer.M("breadcrumbs").value(logger, breadcrumbs);
        }
    }

    protected void readBase(JSONObject json) {
        eventId = JsonSerializer.optString(json, "event_id");
        platform = JsonSerializer.optString(json, "platform");
        release = JsonSerializer.optString(json, "release");
        environment = JsonSerializer.optString(json, "environment");
        dist = JsonSerializer.optString(json, "dist");
        serverName = JsonSerializer.optString(json, "server_name");
        JSONObject tagsJson = json.optJSONObject("tags");
        if (tagsJson != null) {
            for (Map.Entry<String, Object> entry : JsonSerializer.toMap(tagsJson).entrySet()) {
                tags.put(entry.getKey(), entry.getValue() == null ? null : entry.getValue().toString());
            }
        }
        Map<String, Object> map = JsonSerializer.toMap(json.optJSONObject("contexts"));
        if (map != null) {
            contexts = map;
        }
        user = JsonSerializer.toMap(json.optJSONObject("user"));
        request = JsonSerializer.toMap(json.optJSONObject("request"));
        sdk = JsonSerializer.toMap(json.optJSONObject("sdk"));
        map = JsonSerializer.toMap(json.optJSONObject("extra"));
        if (map != null) {
            extra = map;
        }
        JSONArray array = json.optJSONArray("breadcrumbs");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    breadcrumbs.add(e_2.fromJson(item));
                }
            }
        }
    }
}
