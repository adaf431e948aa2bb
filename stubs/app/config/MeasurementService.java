// Stand-in for the Play measurement service object (zzio): its components and the component checks (minified name).
package app.config;

import android.content.Context;

public final class MeasurementService {
    public Context context;
    public analytics.Logger logger;
    public final LogWriters logWriters = new LogWriters();
    public final SessionTracker sessionTracker = new SessionTracker();
    public final PendingOperation pending = new PendingOperation();
    public final tracking.Tracker clock = new tracking.Tracker();
    public final Settings config = new Settings();
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureReady(Object component) {
        ensureInitialized(component);
    }

    // The app-info component; here the service object answers for it.
    public MeasurementService appInfo() {
        return this;
    }

    public String getAppId() {
        return context.getPackageName();
    }
}
