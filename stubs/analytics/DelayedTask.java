// Stand-in for Play measurement's delayed-runnable helper (zzaw), here the trigger-registration retry (minified name).
package analytics;

import android.os.Handler;
import android.os.Looper;

public final class DelayedTask implements Runnable {
    public final TriggerRegistrar registrar;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DelayedTask(TriggerRegistrar registrar, app.config.MeasurementService host, int kind) {
        this.registrar = registrar;
    }

    public void schedule(long delayMillis) {
        handler.removeCallbacks(this);
        handler.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        registrar.registerPending();
    }
}
