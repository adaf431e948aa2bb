// Stand-in for kotlin.jvm.internal.Intrinsics.areEqual (minified name; same as y5.g_2.a).
package y5;

public final class ObjectUtils {
    public static boolean equal(Object first, Object second) {
        return y5.g_2.a(first, second);
    }
}
