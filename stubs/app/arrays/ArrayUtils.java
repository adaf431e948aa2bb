// Stand-in for kotlin.collections.ArraysKt.asList (renamed; logic in n5.ListFactory).
package app.arrays;

import java.util.List;

public final class ArrayUtils {
    public static List asList(Object[] elements) {
        return n5.ListFactory.listOf(elements);
    }
}
