// Stand-in for Guava Futures.getDone under another name (concurrent.FutureUtils.getDone does it).
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureUtils {
    public static Object getValue(Future future) throws ExecutionException {
        return concurrent.FutureUtils.getDone(future);
    }
}
