/*
 * Holds the reporting on/off switch that other code reads, and starts SDK initialization at most
 * once per instance, only when reporting is turned on, the config asks for init, and the mode is
 * SDK-managed. The config held when that first happens is the one used; later configure calls do
 * not rerun it.
 */
package app.auth;

import android.content.Context;

import app.requests.IndexedCallback;

public final class AuthEnablementController {

    public final Context context;
    /**
     * Volatile, so readers on other threads, such as EventSanitizer's callbacks, see the latest
     * value without locking.
     */
    public volatile boolean enabled;
    public boolean registered;
    public AlneVanConfig config;

    public AuthEnablementController(Context context, AlneVanConfig config) {
        this.context = context;
        this.config = config;
    }

    public final void configure(AlneVanConfig config) {
        this.config = config;
    }

    // Initializes the SDK once, the first time reporting is enabled with SDK-managed initialization.
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled && this.config.sentry.shouldInit()) {
            AlneVanConfig config = this.config;
            if (config.sentry.initializationMode == InitMode.SDK_MANAGED) {
                if (!this.registered) {
                    Context context = this.context;
                    SentryAndroidConfig cfg = config.sentry;

                    IndexedCallback callback = new IndexedCallback(18, cfg, this);
                    io.sentry.android.core.e1_2.b(context, new io.sentry.android.core.u_2(3), callback);
                    // Set only after the call returns, so if it throws, the next enable tries
                    // again; disabling never clears it.
                    this.registered = true;
                }
            }
        }
    }
}
