// Stand-in for io.sentry.util.Objects.requireNonNull (renamed); the logic is in checks.Checks.
package app.util;

public final class Validation {
    public static Object requireNonNull(Object value, String message) {
        return checks.Checks.requireNonNull(value, message);
    }
}
