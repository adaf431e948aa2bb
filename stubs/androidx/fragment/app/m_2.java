// Stand-in for R8's outlined throw blocks (minified name, not AndroidX): each method builds the exception and throws it.
// The RuntimeException return type only lets a caller write "throw m_2.w(...)"; nothing is ever returned.
package androidx.fragment.app;

import java.util.NoSuchElementException;

public class m_2 {
    public static RuntimeException q(String message) {
        throw new IllegalStateException(message);
    }

    public static RuntimeException r() {
        throw new NoSuchElementException();
    }

    public static RuntimeException t(String message) {
        throw new NullPointerException(message);
    }

    public static RuntimeException u() {
        throw new IllegalStateException();
    }

    public static RuntimeException v(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static RuntimeException w(String message) {
        throw new IllegalArgumentException(message);
    }
}
