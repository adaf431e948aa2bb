// Stand-in for R8's outlined hashCode step (renamed; logic in h1.a_2.f).
package app.datastore;

public final class HashUtils {
    public static int combine(int acc, String value, int multiplier) {
        return h1.a_2.f(acc, value, multiplier);
    }
}
