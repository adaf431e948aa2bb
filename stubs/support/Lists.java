// Stand-in for R8-merged Kotlin statics (renamed): closeFinally (logic in a.a_2).
package support;

import java.io.Closeable;
import java.io.IOException;

public final class Lists {
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        a.a_2.g(closeable, cause);
    }
}
