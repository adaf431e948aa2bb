// Stand-in for Play measurement's trigger registrar (pending triggers, retry state) (minified name).
package analytics;

import android.os.Looper;
import android.util.Log;

import java.util.ArrayDeque;

public final class TriggerRegistrar implements TriggerSource {
    public app.config.MeasurementService host;
    public boolean registering;
    public int retryCount = 1;
    public DelayedTask retryTask;
    private final ArrayDeque<Trigger> pending = new ArrayDeque<>();

    public void checkOnWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public ArrayDeque<Trigger> pendingTriggers() {
        return pending;
    }

    // No attribution service answers here: pending triggers are logged and dropped.
    void registerPending() {
        Trigger trigger;
        while ((trigger = pending.poll()) != null) {
            Log.d("FA", "registerTrigger " + trigger);
        }
        registering = false;
    }
}
