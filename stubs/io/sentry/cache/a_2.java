// Stand-in for io.sentry.cache.CacheUtils (minified name): d = store(options, value, dirName, fileName) writes the
// value's JSON, through the options' serializer, under the cache dir.
package io.sentry.cache;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public final class a_2 {
    public static void d(SentryOptions options, Object value, String dirName, String fileName) {
        String cacheDir = options.getCacheDirPath();
        if (cacheDir == null) {
            return;
        }
        File dir = new File(cacheDir, dirName);
        dir.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName)), StandardCharsets.UTF_8)) {
            options.getSerializer().b(value, writer);
        } catch (Exception e) {
            options.getLogger().m(SentryLevel.ERROR, "Error persisting entity: " + fileName, e);
        }
    }
}
