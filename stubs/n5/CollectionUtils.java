// Stand-in for kotlin.collections.CollectionsKt (renamed): toList (n5.d_2.P).
package n5;

import java.util.List;

public final class CollectionUtils {
    public static List toList(Iterable items) {
        return d_2.P(items);
    }
}
