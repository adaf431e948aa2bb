// Stand-in for kotlin.collections.CollectionsKt (renamed): toList (n5.d_2.P); copy = collectionSizeOrDefault (n5.f_2.E),
// the capacity of the list the caller then fills.
package n5;

import java.util.List;

public final class CollectionUtils {
    public static List toList(Iterable items) {
        return d_2.P(items);
    }
}
