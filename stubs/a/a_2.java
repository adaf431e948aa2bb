// Stand-in for R8-merged Kotlin statics (minified name): g = kotlin.io.CloseableKt.closeFinally.
package a;

import java.io.Closeable;
import java.io.IOException;

public final class a_2 {
    /** Closes after a use {} block; a close failure is added to the block's own failure, if there was one. */
    public static void g(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
