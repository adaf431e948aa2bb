// Stand-in for kotlin.collections.CollectionsKt (renamed): contains (n5.d_2.H), first (n5.ListUtils.first).
package app.collections;

public final class CollectionUtils {
    public static boolean contains(Iterable items, Object element) {
        return n5.d_2.H(items, element);
    }

    public static Object first(Iterable items) {
        return n5.ListUtils.first(items);
    }
}
