// Stand-in for kotlin.collections.ArraysKt.asList / listOf(vararg) (renamed; logic in n5.ListFactory).
package collections;

import java.util.List;

public final class ArrayUtils {
    public static List asList(Object[] elements) {
        return n5.ListFactory.listOf(elements);
    }
}
