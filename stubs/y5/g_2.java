// Stand-in for kotlin.jvm.internal.Intrinsics (minified name): c = throwUninitializedPropertyAccessException.
package y5;

public final class g_2 {
    public static RuntimeException c(String propertyName) {
        // Throws IllegalStateException; Kotlin throws UninitializedPropertyAccessException.
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
