/*
 * Supplies a Function1 that renders digest bytes as text.
 */
package format;

import java.util.Locale;

/**
 * The app's merged transform lambdas; kind 1 formats one byte as two lower-case hex digits
 * (LinkUtils.hashKey joins the digest with it).
 */
public final class ByteTransform implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public ByteTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // invoke ignores kind. %02x prints a Byte's two's-complement bits, so -1 gives ff and 10
        // gives 0a; Locale.ROOT keeps the output locale-independent.
        return String.format(Locale.ROOT, "%02x", Byte.valueOf((Byte) value));
    }
}
