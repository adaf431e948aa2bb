// Stand-in for kotlin.jvm.internal.Intrinsics.areEqual (minified name; same as y5.g_2.a).
package checks;

public final class Equality {
    public static boolean equal(Object first, Object second) {
        return y5.g_2.a(first, second);
    }
}
