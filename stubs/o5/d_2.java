// Stand-in for R8's outline of ActivityResultRegistry's "unregistered launcher" failure: builds the message and throws.
package o5;

public final class d_2 {
    public static RuntimeException e(String start, Object contract, String middle, Object input, String end) {
        throw new IllegalStateException(start + contract + middle + input + end);
    }
}
