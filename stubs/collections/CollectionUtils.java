// Stand-in for kotlin.collections.CollectionsKt (renamed): first, joinToString, plus, take, toList (logic in n5).
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {
    public static Object first(Iterable items) {
        return n5.ListUtils.first(items);
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        return n5.d_2.L(items, separator, prefix, postfix, transform, mask);
    }

    public static ArrayList plus(Collection items, Iterable elements) {
        return n5.d_2.M(items, elements);
    }

    public static List take(int n, Iterable items) {
        return n5.d_2.N(n, items);
    }

    public static List toList(Iterable items) {
        return n5.d_2.P(items);
    }
}
