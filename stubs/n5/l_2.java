// Stand-in for kotlin.collections.EmptyList (minified name): l = INSTANCE, an empty read-only list.
package n5;

import java.util.Collections;
import java.util.List;

public final class l_2 {
    public static final List l = Collections.emptyList();
}
