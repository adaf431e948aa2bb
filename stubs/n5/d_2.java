// Stand-in for kotlin.collections.CollectionsKt (minified name): L = joinToString$default.
package n5;

public final class d_2 {
    /**
     * joinToString with R8's default mask: bit 1 prefix, bit 2 postfix and bit 5 transform mark arguments left at
     * their defaults ("", "", none); a null one is treated the same.
     */
    public static String L(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        if ((mask & 1) != 0 || separator == null) {
            separator = ", ";
        }
        if ((mask & 2) != 0 || prefix == null) {
            prefix = "";
        }
        if ((mask & 4) != 0 || postfix == null) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        StringBuilder builder = new StringBuilder(prefix);
        int count = 0;
        for (Object item : items) {
            if (++count > 1) {
                builder.append(separator);
            }
            if (transform != null) {
                builder.append((CharSequence) transform.invoke(item));
            } else if (item instanceof CharSequence) {
                builder.append((CharSequence) item);
            } else if (item instanceof Character) {
                builder.append(((Character) item).charValue());
            } else {
                builder.append(String.valueOf(item));
            }
        }
        builder.append(postfix);
        return builder.toString();
    }
}
