// Stand-in for kotlin.io.CloseableKt.closeFinally (renamed; logic in a.a_2.g).
package streams;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {
    public static void closeWithCause(Closeable closeable, Throwable cause) throws IOException {
        a.a_2.g(closeable, cause);
    }
}
