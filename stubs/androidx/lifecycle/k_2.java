// Stand-in for androidx.lifecycle.Lifecycle.Event (minified name).
package androidx.lifecycle;

public enum k_2 {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY;

    /** The state the owner is in right after this event (getTargetState). */
    public final l_2 a() {
        switch (this) {
            case ON_CREATE:
            case ON_STOP:
                return l_2.CREATED;
            case ON_START:
            case ON_PAUSE:
                return l_2.STARTED;
            case ON_RESUME:
                return l_2.RESUMED;
            case ON_DESTROY:
                return l_2.DESTROYED;
            default:
                throw new IllegalArgumentException(this + " has no target state");
        }
    }

    /** The event that moves an owner up from the given state (upFrom), or null. */
    public static k_2 b(l_2 state) {
        switch (state) {
            case INITIALIZED:
                return ON_CREATE;
            case CREATED:
                return ON_START;
            case STARTED:
                return ON_RESUME;
            default:
                return null;
        }
    }

    /** The event that moves an owner down from the given state (downFrom), or null. */
    public static k_2 c(l_2 state) {
        switch (state) {
            case CREATED:
                return ON_DESTROY;
            case STARTED:
                return ON_STOP;
            case RESUMED:
                return ON_PAUSE;
            default:
                return null;
        }
    }
}
