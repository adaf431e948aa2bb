/*
 * Wraps the Adjust SDK. It builds an AdjustConfig from the current settings, starts the SDK once,
 * and afterwards turns it on or off as consent changes. The initialized flag records whether
 * initSdk has run, which lets setEnabled choose between starting the SDK and calling
 * Adjust.enable. configure replaces the settings that later calls read. When the config is
 * host-managed, this class never touches the SDK.
 */
package app.auth;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;

public final class AdjustSdkController {
    public final Context context;
    public boolean initialized;
    public AlneVanConfig settings;

    public AdjustSdkController(Context context, AlneVanConfig config) {
        this.context = context;
        this.settings = config;
    }

    public final void initSdk() {
        AdjustConfig adjustConfig;
        AndroidConfig androidConfig = settings.adjust;
        String appToken = androidConfig.appToken;
        // Any environment other than PRODUCTION maps to the sandbox string.
        String environment = androidConfig.environment == Environment.PRODUCTION ? "production" : "sandbox";

        adjustConfig = new AdjustConfig(context, appToken, environment);
        adjustConfig.setLogLevel(LogLevel.SUPPRESS);
        Adjust.initSdk(adjustConfig);
        initialized = true;
    }

    public final void configure(AlneVanConfig config) {
        this.settings = config;
    }

    // The event id doubles as the deduplication id, so a repeated page event is counted once.
    public final void track(String eventToken, String eventId) {
        com.adjust.sdk.AdjustEvent event = new com.adjust.sdk.AdjustEvent(eventToken);
        event.setDeduplicationId(eventId);
        Adjust.trackEvent(event);
    }

    public final boolean isAvailable() {
        return settings.adjust.isUsable();
    }

    /**
     * Does nothing when the config is unusable or host-managed. Enabling before the first start
     * runs initSdk instead of Adjust.enable. Disabling is skipped when the SDK was never started.
     */
    public final void setEnabled(boolean z) {
        if (isAvailable()) {
            if (settings.adjust.initializationMode == InitMode.HOST_MANAGED) {
                return;
            }

            if (z) {
                if (!initialized) {
                    initSdk();
                    return;
                } else {
                    Adjust.enable();
                    return;
                }
            }

            if (initialized) {
                Adjust.disable();
            }
        }
    }
}
