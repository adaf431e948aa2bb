// Stand-in for a Guava AbstractFuture.SetFuture-style future that mirrors an input future:
// fail = setException, complete = set.
package futures;

import java.util.concurrent.Future;

public class ChainedFuture extends future.AbstractSettableFuture {
    public Future inputFuture;

    public final boolean fail(Throwable throwable) {
        return setException(throwable);
    }

    public final boolean complete(Object value) {
        return set(value);
    }
}
