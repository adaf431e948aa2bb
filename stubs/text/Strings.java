// Stand-in for R8's outlined string-builder concatenation under the name WebBridgeDispatcher calls (logic in
// text.Builders).
package text;

public final class Strings {
    public static String concat(StringBuilder builder, String a, String b, String c) {
        return Builders.concat(builder, a, b, c);
    }
}
