// Stand-in for R8's outlined hashCode/toString/concat helpers (minified name).
package h1;

public final class a_2 {
    /** One data-class hashCode step: (acc + value.hashCode()) * multiplier. */
    public static int f(int acc, String value, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static String j(String first, String second) {
        return first + second;
    }

    public static String m(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static void s(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
}
