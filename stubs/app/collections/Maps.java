// Stand-in for kotlin.collections.EmptyMap.INSTANCE (renamed): an empty read-only map.
package app.collections;

import java.util.Collections;
import java.util.Map;

public final class Maps {
    public static final Map EMPTY = Collections.emptyMap();
}
