// Stand-in for kotlin.collections.SetsKt.setOf(vararg) (renamed): the elements as a set, in their order.
package i3;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetFactory {
    public static Set setOf(Object[] elements) {
        return new LinkedHashSet(Arrays.asList(elements));
    }
}
