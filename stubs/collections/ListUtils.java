// Stand-in for kotlin.collections.CollectionsKt (renamed): joinToString, plus (logic in n5.d_2).
package collections;

import java.util.ArrayList;
import java.util.Collection;

public final class ListUtils {
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        return n5.d_2.L(items, separator, prefix, postfix, transform, mask);
    }

    public static ArrayList plus(Collection items, Iterable elements) {
        return n5.d_2.M(items, elements);
    }
}
