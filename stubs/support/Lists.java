// Stand-in for R8-merged Kotlin statics (renamed): listOf(element), closeFinally (logic in a.a_2).
package support;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public final class Lists {
    public static List listOf(Object element) {
        return a.a_2.w(element);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        a.a_2.g(closeable, cause);
    }
}
