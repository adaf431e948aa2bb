// Stand-in for Play services Preconditions.checkNotEmpty (minified name).
package app.common;

public final class Preconditions {
    public static String checkNotEmpty(String value, Object message) {
        return common.Preconditions.checkNotEmpty(value, message);
    }
}
