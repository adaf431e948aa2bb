// Stand-in for a Sentry modules loader (minified name): a = getOrLoadModules (none known here: empty).
package io.sentry.internal.modules;

import java.util.Collections;
import java.util.Map;

public class f_2 {
    private Map<String, String> modules;

    public Map<String, String> a() {
        if (modules == null) {
            modules = Collections.emptyMap();
        }
        return modules;
    }
}
