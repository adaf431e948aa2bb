// Stand-in for Play services Preconditions.checkArgument(boolean, message) (minified name).
package z2;

public final class c0_2 {
    public static void a(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
