// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault (renamed; logic in n5.f_2.E).
package collections;

public final class IterableUtils {
    public static int sizeHint(Iterable items) {
        return n5.f_2.E(items);
    }
}
