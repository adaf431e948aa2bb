// Stand-in for io.sentry.Hint (minified name): a = internal storage, b = attachments,
// d/e/f = screenshot, view hierarchy, thread dump attachments.
package io.sentry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class h0_2 {
    // Key under which the SDK keeps its own hint object (flush/retry/result callbacks).
    public static final String SDK_HINT = "sentry:typeCheckHint";

    public final Map<String, Object> a = new HashMap<>();
    public final List<Object> b = new ArrayList<>();
    public Object d;
    public Object e;
    public Object f;
}
