// Stand-in for kotlin.collections.CollectionsKt (minified name): H = contains, L = joinToString$default, M = plus,
// N = take, P = toList, Q = toSet.
package n5;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class d_2 {
    public static boolean H(Iterable items, Object element) {
        if (items instanceof Collection) {
            return ((Collection) items).contains(element);
        }
        for (Object item : items) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(item, element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * joinToString with R8's default mask: bit 1 prefix, bit 2 postfix and bit 5 transform mark arguments left at
     * their defaults ("", "", none); a null one is treated the same.
     */
    public static String L(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        if ((mask & 1) != 0 || separator == null) {
            separator = ", ";
        }
        if ((mask & 2) != 0 || prefix == null) {
            prefix = "";
        }
        if ((mask & 4) != 0 || postfix == null) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        StringBuilder builder = new StringBuilder(prefix);
        int count = 0;
        for (Object item : items) {
            if (++count > 1) {
                builder.append(separator);
            }
            if (transform != null) {
                builder.append((CharSequence) transform.invoke(item));
            } else if (item instanceof CharSequence) {
                builder.append((CharSequence) item);
            } else if (item instanceof Character) {
                builder.append(((Character) item).charValue());
            } else {
                builder.append(String.valueOf(item));
            }
        }
        builder.append(postfix);
        return builder.toString();
    }

    public static ArrayList M(Collection items, Iterable elements) {
        ArrayList result = new ArrayList(items);
        if (elements instanceof Collection) {
            result.addAll((Collection) elements);
        } else {
            for (Object element : elements) {
                result.add(element);
            }
        }
        return result;
    }

    public static List N(int n, Iterable items) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        ArrayList result = new ArrayList();
        Iterator it = items.iterator();
        while (result.size() < n && it.hasNext()) {
            result.add(it.next());
        }
        return P(result);
    }

    /** toList: a read-only empty or one-element list, else a new ArrayList. */
    public static List P(Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                return list;
        }
    }

    /** toSet, keeping the iteration order. */
    public static Set Q(Iterable items) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }
}
