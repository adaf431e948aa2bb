// Stand-in for kotlin.collections.CollectionsKt.listOf(element) (renamed; logic in a.a_2.w).
package util;

import java.util.List;

public final class Lists {
    public static List listOf(Object element) {
        return a.a_2.w(element);
    }
}
