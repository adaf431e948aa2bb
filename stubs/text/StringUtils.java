// Stand-in for kotlin.text.StringsKt (renamed): trim, split, indexOf (logic in f6.e_2), startsWith(char), substringAfterLast(char).
package text;

import java.util.List;

public final class StringUtils {
    public static CharSequence trim(CharSequence text) {
        return f6.e_2.P(text);
    }

    public static List split(CharSequence text, char[] delimiters) {
        return f6.e_2.J(text, delimiters);
    }

    public static int indexOf(CharSequence text, char ch, int mask) {
        return f6.e_2.D(text, ch, mask);
    }

    public static boolean startsWith(CharSequence text, char ch) {
        return text.length() > 0 && text.charAt(0) == ch;
    }

    public static String substringAfterLast(String text, char delimiter) {
        int index = text.lastIndexOf(delimiter);
        return index == -1 ? text : text.substring(index + 1);
    }
}
