// Stand-in for kotlin.collections.CollectionsKt.listOf(vararg) (renamed): a read-only list of the elements.
package n5;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListFactory {
    public static List listOf(Object[] elements) {
        return elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
    }
}
