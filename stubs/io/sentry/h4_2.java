// Stand-in for io.sentry.SentryBaseEvent (minified name): the fields events and transactions share, with their JSON.
package io.sentry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class h4_2 {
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

    public abstract JSONObject toJson();

    protected void writeBase(JSONObject json) {
        JsonSerializer.put(json, "event_id", eventId);
        JsonSerializer.put(json, "platform", platform);
        JsonSerializer.put(json, "release", release);
        JsonSerializer.put(json, "environment", environment);
        JsonSerializer.put(json, "dist", dist);
        JsonSerializer.put(json, "server_name", serverName);
        if (!tags.isEmpty()) {
            JsonSerializer.put(json, "tags", tags);
        }
        if (!contexts.isEmpty()) {
            JsonSerializer.put(json, "contexts", contexts);
        }
        JsonSerializer.put(json, "user", user);
        JsonSerializer.put(json, "request", request);
        JsonSerializer.put(json, "sdk", sdk);
        if (!extra.isEmpty()) {
            JsonSerializer.put(json, "extra", extra);
        }
        if (!breadcrumbs.isEmpty()) {
            JSONArray array = new JSONArray();
            for (e_2 breadcrumb : breadcrumbs) {
                array.put(breadcrumb.toJson());
            }
            JsonSerializer.put(json, "breadcrumbs", array);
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
