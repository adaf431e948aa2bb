// Stand-in for io.sentry.protocol.SentryStackTrace: the frames (oldest first) and n = snapshot.
package io.sentry.protocol;

import io.sentry.ILogger;
import io.sentry.JsonSerializable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SentryStackTrace implements JsonSerializable {
    public List<SentryStackFrame> frames;
    public Boolean n;

    public SentryStackTrace(List<SentryStackFrame> frames) {
        this.frames = frames;
    }

    @Override
    public void serialize(io.sentry.internal.debugmeta.c writer, ILogger logger) throws IOException {
        // Sentry's SentryStackTrace also serializes registers, which this stub does not hold.
        writer.p();
        writer.M("frames").value(logger, frames);
        writer.M("snapshot").value(logger, n);
        writer.F();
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
