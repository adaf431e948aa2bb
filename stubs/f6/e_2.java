// Stand-in for kotlin.text.StringsKt (minified name): P = trim, D = indexOf(char), J = split(vararg char), O = take.
package f6;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    /** Kotlin's Char.isWhitespace. */
    static boolean isWhitespace(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    public static CharSequence P(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        while (start <= end && isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && isWhitespace(text.charAt(end))) {
            end--;
        }
        return text.subSequence(start, end + 1);
    }

    /** indexOf(char) from the start; mask only marks startIndex/ignoreCase as left at their defaults. */
    public static int D(CharSequence text, char ch, int mask) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == ch) {
                return i;
            }
        }
        return -1;
    }

    /** split on any of the delimiters, keeping empty parts. */
    public static List J(CharSequence text, char[] delimiters) {
        List parts = new ArrayList();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            for (char delimiter : delimiters) {
                if (ch == delimiter) {
                    parts.add(text.subSequence(start, i).toString());
                    start = i + 1;
                    break;
                }
            }
        }
        parts.add(text.subSequence(start, text.length()).toString());
        return parts;
    }

    public static String O(int n, String text) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        return text.substring(0, Math.min(n, text.length()));
    }
}
