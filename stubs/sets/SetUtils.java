// Stand-in for kotlin.collections.SetsKt.setOf(vararg) (renamed; logic in i3.SetFactory).
package sets;

import java.util.Set;

public final class SetUtils {
    public static Set setOf(Object[] elements) {
        return i3.SetFactory.setOf(elements);
    }
}
