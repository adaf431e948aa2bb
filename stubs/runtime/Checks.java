// Stand-in for kotlin.jvm.internal.Intrinsics (minified name): failUninitialized = throwUninitializedPropertyAccessException.
package runtime;

public final class Checks {
    public static RuntimeException failUninitialized(String propertyName) {
        return y5.g_2.c(propertyName);
    }
}
