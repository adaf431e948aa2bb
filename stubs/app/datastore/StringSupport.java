// Stand-in for R8's outlined hashCode/toString helpers (renamed; logic in h1.a_2).
package app.datastore;

public final class StringSupport {
    public static int combineHash(int acc, String value, int multiplier) {
        return h1.a_2.f(acc, value, multiplier);
    }

    public static String appendEnd(StringBuilder builder, String value, String end) {
        return h1.a_2.m(builder, value, end);
    }
}
