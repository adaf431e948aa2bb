// Stand-in for kotlin.collections.CollectionsKt.removeAll(MutableList, predicate) (minified name).
package n5;

import java.util.Iterator;
import java.util.List;

public final class j_2 {
    public static boolean G(List list, kotlin.jvm.functions.Function1 predicate) {
        boolean removed = false;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (((Boolean) predicate.invoke(it.next())).booleanValue()) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }
}
