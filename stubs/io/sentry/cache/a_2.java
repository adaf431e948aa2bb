// Stand-in for io.sentry.cache.CacheUtils (minified name): d = store(options, value, dirName, fileName) writes the
// value's JSON under the cache dir.
package io.sentry.cache;

import io.sentry.JsonSerializer;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.n6_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class a_2 {
    public static void d(SentryOptions options, Object value, String dirName, String fileName) {
        String cacheDir = options.getCacheDirPath();
        if (cacheDir == null) {
            return;
        }
        File dir = new File(cacheDir, dirName);
        dir.mkdirs();
        String json;
        if (value instanceof String) {
            json = JSONObject.quote((String) value);
        } else if (value instanceof n6_2) {
            json = ((n6_2) value).toJson().toString();
        } else {
            json = String.valueOf(JsonSerializer.toJsonValue(value));
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName)), StandardCharsets.UTF_8)) {
            writer.write(json);
        } catch (Exception e) {
            options.getLogger().m(SentryLevel.ERROR, "Error persisting entity: " + fileName, e);
        }
    }
}
