// Stand-in for kotlin.collections.CollectionsKt.listOf(element) (renamed; logic in a.a_2.w).
package lists;

import java.util.List;

public final class ListUtils {
    public static List listOf(Object element) {
        return a.a_2.w(element);
    }
}
