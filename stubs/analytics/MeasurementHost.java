// Stand-in for the Play measurement service object (zzio) as the trigger registrar sees it (minified name).
package analytics;

import android.content.Context;

public final class MeasurementHost {
    public Context context;
    public Logger logger;

    public static void checkInitialized(Object component) {
        app.config.MeasurementService.ensureInitialized(component);
    }

    // The app-info component; here the host answers for it.
    public MeasurementHost appInfo() {
        return this;
    }

    public String getAppId() {
        return context.getPackageName();
    }
}
