// Stand-in for R8's outlined string-builder concatenation (renamed; logic in h1.a_2.m).
package text;

public final class Builders {
    public static String concat(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        return h1.a_2.m(builder, b, c);
    }
}
