// Stand-in for the Play measurement service object (zzio): its components and the component checks (minified name).
package app.config;

public final class MeasurementService {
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
}
