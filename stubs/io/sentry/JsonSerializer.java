// Stand-in for io.sentry.JsonSerializer (the ISerializer the options hand out): writes and reads the SDK's JSON
// for events, transactions, breadcrumbs and envelopes with org.json.
package io.sentry;

import io.sentry.protocol.f0_2;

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
                throw new IllegalArgumentException("cannot deserialize " + cls.getName());
            }
            return cls.cast(result);
        } catch (IOException | JSONException e) {
            // The library logs and answers null for unreadable input.
            return null;
        }
    }

    @Override
    public void b(Object obj, Writer writer) throws IOException {
        if (obj instanceof n4_2) {
            serialize((n4_2) obj, writer);
            return;
        }
        writer.write(toJson(obj).toString());
        writer.flush();
    }

    public static JSONObject toJson(Object obj) {
        if (obj instanceof h4_2) {
            return ((h4_2) obj).toJson();
        }
        if (obj instanceof e_2) {
            return ((e_2) obj).toJson();
        }
        throw new IllegalArgumentException("cannot serialize " + obj.getClass().getName());
    }

    // Envelope wire format: header line, then per item its header line and payload line.
    public void serialize(n4_2 envelope, Writer writer) throws IOException {
        writer.write(envelope.a_3.toJson().toString());
        writer.write('\n');
        for (s4_2 item : envelope.b) {
            byte[] data = item.a();
            JSONObject header = new JSONObject();
            try {
                header.put("type", item.a_3.p.itemType);
                header.put("length", data.length);
            } catch (JSONException e) {
                throw new IOException(e);
            }
            writer.write(header.toString());
            writer.write('\n');
            writer.write(new String(data, java.nio.charset.StandardCharsets.UTF_8));
            writer.write('\n');
        }
        writer.flush();
    }

    // --- plain JSON <-> Java values (Map, List, String, Number, Boolean) ---

    public static Object toJsonValue(Object value) {
        if (value instanceof Map) {
            JSONObject json = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                try {
                    json.put(String.valueOf(entry.getKey()), toJsonValue(entry.getValue()));
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            return json;
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object element : (List<?>) value) {
                array.put(toJsonValue(element));
            }
            return array;
        }
        return value;
    }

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

    public static void put(JSONObject json, String key, Object value) {
        if (value == null) {
            return;
        }
        try {
            json.put(key, toJsonValue(value));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
