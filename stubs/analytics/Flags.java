// Stand-in for a Play measurement flag read per app id (zzfj); triggerRetryLimit is the trigger-registration retry limit (minified name).
package analytics;

public final class Flags {
    public static final Flags triggerRetryLimit = new Flags(8);

    private final Object defaultValue;

    public Flags(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    // No flag service answers here: every app id reads the default.
    public Object get(Object appId) {
        return defaultValue;
    }
}
