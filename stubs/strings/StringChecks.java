// Stand-in for kotlin.text.StringsKt.isBlank (renamed; logic in f6.e_2).
package strings;

public final class StringChecks {
    public static boolean isBlank(CharSequence text) {
        return f6.e_2.G(text);
    }
}
