// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault (renamed; logic in n5.f_2.E).
package app.collections;

public final class Iterables {
    public static int sizeOrDefault(Iterable items) {
        return n5.f_2.E(items);
    }
}
