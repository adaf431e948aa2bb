// Stand-in for io.sentry.protocol.SentryStackTrace: the frames (oldest first) and n = snapshot.
package io.sentry.protocol;

import io.sentry.JsonSerializer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SentryStackTrace {
    public List<SentryStackFrame> frames;
    public Boolean n;

    public SentryStackTrace(List<SentryStackFrame> frames) {
        this.frames = frames;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        if (frames != null) {
            JSONArray array = new JSONArray();
            for (SentryStackFrame frame : frames) {
                array.put(frame.toJson());
            }
            JsonSerializer.put(json, "frames", array);
        }
        JsonSerializer.put(json, "snapshot", n);
        return json;
    }

    public static SentryStackTrace fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        JSONArray array = json.optJSONArray("frames");
        List<SentryStackFrame> frames = null;
        if (array != null) {
            frames = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                frames.add(SentryStackFrame.fromJson(array.optJSONObject(i)));
            }
        }
        SentryStackTrace stackTrace = new SentryStackTrace(frames);
        stackTrace.n = json.has("snapshot") ? json.optBoolean("snapshot") : null;
        return stackTrace;
    }
}
