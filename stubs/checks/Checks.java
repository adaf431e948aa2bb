// Stand-in for an R8-merged statics class: requireNonNull = io.sentry.util.Objects.requireNonNull,
// throwUninitialized = kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException.
package checks;

public final class Checks {
    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static RuntimeException throwUninitialized(String propertyName) {
        return y5.g_2.c(propertyName);
    }
}
