// Stand-in for R8's outlined hashCode/toString helpers (renamed; logic in h1.a_2).
package app.datastore;

public final class HashHelper {
    public static int mixHash(int acc, String value, int multiplier) {
        return h1.a_2.f(acc, value, multiplier);
    }

    public static void appendPair(StringBuilder builder, String a, String b, String c, String d) {
        h1.a_2.s(builder, a, b, c, d);
    }

    public static String finishString(StringBuilder builder, String a, String b, String c, String d) {
        appendPair(builder, a, b, c, d);
        return builder.toString();
    }
}
