// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault(10) (minified name).
package n5;

import java.util.Collection;

public final class f_2 {
    public static int E(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
