// Stand-in for io.sentry.JsonSerializer (the ISerializer the options hand out): writes the SDK's JSON through the
// first commit's writer (WebBridgeDispatcher.writeValue over io.sentry.internal.debugmeta.c and the vendored
// JsonWriter) and reads events, transactions and breadcrumbs back with org.json.
package io.sentry;

import app.bridge2.WebBridgeDispatcher;

import io.sentry.protocol.f0_2;
import io.sentry.vendor.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonSerializer implements g1_2 {
    private static final int MAX_DEPTH = 100;
    private final SentryOptions options;

    public JsonSerializer(SentryOptions options) {
        this.options = options;
    }

    @Override
    public <T> T a(Reader reader, Class<T> cls) {
        try {
            StringWriter text = new StringWriter();
            char[] buffer = new char[4096];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                text.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(text.toString());
            Object result;
            if (cls == u4_2.class) {
                result = u4_2.fromJson(json);
            } else if (cls == f0_2.class) {
                result = f0_2.fromJson(json);
            } else if (cls == e_2.class) {
                result = e_2.fromJson(json);
            } else {
                // Any other class throws out of this method, as only IO and JSON errors are
                // caught; Sentry logs and returns null instead.
                throw new IllegalArgumentException("cannot deserialize " + cls.getName());
            }
            return cls.cast(result);
        } catch (IOException | JSONException e) {
            options.getLogger().m(SentryLevel.ERROR, "Error when deserializing", e);
            return null;
        }
    }

    @Override
    public void b(Object obj, Writer writer) throws IOException {
        if (obj instanceof n4_2) {
            serialize((n4_2) obj, writer);
            return;
        }
        write(obj, writer);
        writer.flush();
    }

    // One JSON document: the value through the JsonObjectSerializer (WebBridgeDispatcher kind 11).
    private void write(Object value, Writer writer) throws IOException {
        new io.sentry.internal.debugmeta.c(11, new WebBridgeDispatcher(MAX_DEPTH), new JsonWriter(writer))
                .value(options.getLogger(), value);
    }

    // Envelope wire format: header line, then per item its header line and payload line.
    public void serialize(n4_2 envelope, Writer writer) throws IOException {
        write(envelope.a_3, writer);
        writer.write('\n');
        for (s4_2 item : envelope.b) {
            byte[] data = item.a();
            // Only type and length are written; Sentry's item header also carries fields such as
            // content_type and filename when set.
            Map<String, Object> header = new LinkedHashMap<>();
            header.put("type", item.a_3.p.itemType);
            header.put("length", data.length);
            write(header, writer);
            writer.write('\n');
            // Payload bytes are decoded as UTF-8, so a binary payload with invalid sequences
            // changes and no longer matches its length; Sentry writes the raw bytes.
            writer.write(new String(data, java.nio.charset.StandardCharsets.UTF_8));
            writer.write('\n');
        }
        writer.flush();
    }

    // --- JSON read back into Java values (Map, List, String, Number, Boolean) ---

    public static Object fromJsonValue(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJsonValue(array.opt(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    public static Map<String, Object> toMap(JSONObject json) {
        if (json == null) {
            return null;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJsonValue(json.opt(key)));
        }
        return map;
    }

    public static String optString(JSONObject json, String key) {
        Object value = json.opt(key);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }
}
