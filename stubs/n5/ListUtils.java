// Stand-in for kotlin.collections.CollectionsKt (renamed): first, toList, toSet (toList/toSet in n5.d_2).
package n5;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public final class ListUtils {
    public static Object first(Iterable items) {
        if (items instanceof List) {
            List list = (List) items;
            if (list.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            return list.get(0);
        }
        Iterator it = items.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return it.next();
    }

    public static List toList(Iterable items) {
        return d_2.P(items);
    }

    public static Set toSet(Iterable items) {
        return d_2.Q(items);
    }
}
