// Stand-in for kotlin.io.CloseableKt.closeFinally (renamed; logic in a.a_2.g).
package util;

import java.io.Closeable;
import java.io.IOException;

public final class Closeables {
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        a.a_2.g(closeable, cause);
    }
}
