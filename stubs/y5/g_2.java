// Stand-in for kotlin.jvm.internal.Intrinsics (minified name): a = areEqual, c = throwUninitializedPropertyAccessException.
package y5;

public final class g_2 {
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static RuntimeException c(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
