/*
 * Holds one process-wide client, created lazily by getInstance with a single-thread scheduled
 * executor and the application context. sendRequest queues callbacks on the current
 * RemoteConfigRequest and opens a new one when the current one refuses. The same class also serves
 * as an AsyncCallable: the four-argument constructor stores a callback, an executor value, a count
 * and a list of futures, and call() chains asynchronous steps from them. The generic fields hold
 * different types depending on the constructor, and methods cast them to what the matching
 * constructor stored.
 */
package app.messenger;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.SparseIntArray;

import com.google.android.gms.internal.measurement.db;
import com.google.android.gms.internal.measurement.hf;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.yc;
import com.google.android.gms.internal.measurement.yf;
import com.google.android.gms.internal.measurement.zf;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.util.concurrent.MoreExecutors;
import tasks.PendingTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import concurrent.FutureUtils;

import frames.FrameListener;
import threads.NamedThreadFactory;

public final class MessengerIpcClient implements AsyncCallable {
    public static HandlerThread handlerThread;
    public static MessengerIpcClient instance;
    public static Handler handler;
    public final Object executor;
    public int count;
    public Object primary;
    public Object pending;

    public MessengerIpcClient(int count) {
        this.primary = new SparseIntArray[9];
        this.executor = new ArrayList<>();
        this.pending = new FrameListener(this);
        this.count = count;
    }

    /**
     * Synchronized, so concurrent first callers share one instance, and later calls ignore their
     * context argument. The executor is wrapped by unconfigurableScheduledExecutorService, so code
     * holding it cannot change the single-thread pool.
     */
    public static synchronized MessengerIpcClient getInstance(Context context) {
        if (MessengerIpcClient.instance == null) {
            MessengerIpcClient.instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
        }
        return MessengerIpcClient.instance;
    }

    // counts the value in its rounded bucket of 1,000,000 units
    public static void recordBucket(SparseIntArray sparseArray, long value) {
        if (sparseArray == null) {
            return;
        }
        // Adding 500000 before the integer division rounds to the nearest bucket: 1,499,999 gives
        // 1999999 / 1000000 = 1, while 1,500,000 gives 2.
        int bucket = (int)((500000 + value) / 1000000);
        if (value >= 0) {
            sparseArray.put(bucket, sparseArray.get(bucket) + 1);
        }
    }

    /**
     * Synchronized, so swapping pending and enqueuing on it happen together. A refused callback is
     * retried once on a fresh request, and the returned task is the one from the callback's own
     * task source.
     */
    public synchronized PendingTask sendRequest(ResultCallback resultCallbackVar) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing ".concat(resultCallbackVar.toString()));
        }
        if (!((RemoteConfigRequest)this.pending).tryEnqueue(resultCallbackVar)) {
            RemoteConfigRequest request = new RemoteConfigRequest(this);
            this.pending = request;
            request.tryEnqueue(resultCallbackVar);
        }
        return resultCallbackVar.taskSource.task;
    }

    public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.pending = new RemoteConfigRequest(this);
        this.count = 1;
        this.executor = scheduledExecutorService;
        // Only the application context is kept, not the context the caller passed in.
        this.primary = context.getApplicationContext();
    }

    public MessengerIpcClient(yc callback, m0_2 executor, int count, ArrayList futures) {
        this.primary = callback;
        this.executor = executor;
        this.count = count;
        this.pending = futures;
    }

    @Override
    public ListenableFuture call() throws ExecutionException {
        yc result = (yc) this.primary;
        m0_2 executor = (m0_2) this.executor;
        int count = this.count;
        ArrayList futures = (ArrayList) this.pending;
        // The chain starts from an immediate future. Only futures already done add a step, and
        // each step runs on MoreExecutors.directExecutor(). count must not exceed the list size.
        ListenableFuture future = Futures.immediateFuture(executor);
        // getDone reads the Boolean held by futures[i]. A true value either ends the call with
        // null, when result.b has a non-null entry at i, or appends one step chained on the
        // previous future, so steps run in index order.
        for (int i = 0; i < count; i++) {
            boolean done = (Boolean) Futures.getDone((Future) futures.get(i));
            if (done) {
                if (((List) result.b).get(i) != null) {
                    androidx.fragment.app.m_2.u();
                    return null;
                }
                db processor = new db(1);
                int flagValue = zf.a;
                yf eventType = hf.a();
                future = FutureUtils.transformAsync(future, new yc(4, eventType, processor), MoreExecutors.directExecutor());
            }
        }
        return future;
    }
}
