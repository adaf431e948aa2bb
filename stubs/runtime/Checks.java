// Stand-in for kotlin.jvm.internal.Intrinsics (minified name): equal = areEqual, failUninitialized = throwUninitializedPropertyAccessException.
package runtime;

public final class Checks {
    public static boolean equal(Object first, Object second) {
        return y5.g_2.a(first, second);
    }

    public static RuntimeException failUninitialized(String propertyName) {
        return y5.g_2.c(propertyName);
    }
}
