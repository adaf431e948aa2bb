// Stand-in for kotlin.collections.CollectionsKt (renamed): joinToString with a transform (logic in n5.d_2.L).
package collections;

public final class CollectionUtils {
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        return n5.d_2.L(items, separator, prefix, postfix, transform, mask);
    }
}
