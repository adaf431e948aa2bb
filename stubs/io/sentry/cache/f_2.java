// Stand-in for io.sentry.cache.PersistingScopeObserver (minified name): a = options, b = its breadcrumb queue
// (lazy), c = UTF-8; a(fileName) deletes a cached scope file.
package io.sentry.cache;

import io.sentry.SentryOptions;
import io.sentry.util.e_2;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class f_2 {
    public static final Charset c = StandardCharsets.UTF_8;

    public SentryOptions a;
    public e_2 b;

    public void a(String fileName) {
        String cacheDir = a.getCacheDirPath();
        if (cacheDir != null) {
            files.FileHelper.delete(new File(new File(cacheDir, ".scope-cache"), fileName));
        }
    }
}
