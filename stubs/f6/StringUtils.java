// Stand-in for kotlin.text.StringsKt (renamed): trim (logic in f6.e_2).
package f6;

public final class StringUtils {
    public static CharSequence trim(CharSequence text) {
        return e_2.P(text);
    }
}
