// Stand-in for Guava's Futures.transformAsync under its minified name, taking a yc step; hands on to Guava.
package concurrent;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.gms.internal.measurement.yc;

import java.util.concurrent.Executor;

public final class FutureUtils {
    public static ListenableFuture transformAsync(ListenableFuture input, final yc step, Executor executor) {
        return Futures.transformAsync(input, new AsyncFunction() {
            @Override
            public ListenableFuture apply(Object value) {
                return Futures.immediateFuture(step.apply(value));
            }
        }, executor);
    }
}
