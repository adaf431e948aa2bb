/*
 * Holds the live analytics setup and the user's analytics-and-attribution consent, and pushes
 * consent to three controllers: analytics consent, Adjust and auth enablement. The constructor
 * copies each section of the starting config, derives readiness flags, then applies the stored
 * consent to all three controllers. initAdjust may adopt a page-supplied Adjust section once and
 * publishes the merged config through dispatcherMain. setConsent persists a new choice and applies
 * it again. toConfig rebuilds a full config from the mutable sections plus the unchanged parts of
 * the starting one.
 */
package app.auth;

import java.util.Map;

public final class ConsentState {
    public final AdjustSdkController adjustController;
    public final AnalyticsConsentController attribution;
    public AndroidConfig config;
    public boolean configReady;
    public final kotlin.jvm.functions.Function1 dispatcherDefault;
    public final kotlin.jvm.functions.Function1 dispatcherIo;
    public final kotlin.jvm.functions.Function1 dispatcherMain;
    public final AuthEnablementController eventTracker;
    public Map eventTokens;
    public boolean sdkEnabled;
    public boolean consentReady;
    public final AlneVanConfig initSettings;
    public SentryAndroidConfig lifecycle;
    public boolean ready;
    public final app.context.ContextProvider prefsHolder;
    public FirebaseAndroidConfig settings;

    public ConsentState(AlneVanConfig alneVanConfig, app.context.ContextProvider prefsHolder, AnalyticsConsentController analyticsConsentController, AdjustSdkController adjustSdkController, AuthEnablementController authEnablementController, kotlin.jvm.functions.Function1 dispatcherIo, kotlin.jvm.functions.Function1 dispatcherMain, kotlin.jvm.functions.Function1 dispatcherDefault) {
        this.prefsHolder = prefsHolder;
        this.attribution = analyticsConsentController;
        this.adjustController = adjustSdkController;
        this.eventTracker = authEnablementController;
        this.dispatcherIo = dispatcherIo;
        this.dispatcherMain = dispatcherMain;
        this.dispatcherDefault = dispatcherDefault;
        this.initSettings = alneVanConfig;
        this.settings = alneVanConfig.firebase;
        this.config = alneVanConfig.adjust;
        this.lifecycle = alneVanConfig.sentry;
        this.eventTokens = alneVanConfig.adjustEventTokens;
        // A host-managed Firebase config counts as enabled without consulting hasAllRequiredFields.
        this.sdkEnabled = this.settings.initializationMode == InitMode.HOST_MANAGED || this.settings.hasAllRequiredFields();
        // configReady and consentReady both start from whether the Adjust config is usable. Only
        // configReady changes later, in initAdjust.
        this.configReady = this.config.isUsable();
        this.ready = this.lifecycle.shouldInit();
        this.consentReady = this.config.isUsable();
        // Stored consent is read once and pushed to all three controllers. The Adjust SDK
        // therefore starts here only when consent was stored as granted and its config is usable.
        boolean boolA = prefsHolder.get();
        analyticsConsentController.setAnalyticsConsent(boolA);
        adjustSdkController.setEnabled(boolA);
        authEnablementController.setEnabled(boolA);
    }

    /**
     * Only the Firebase, Adjust and Sentry sections and the event tokens come from the mutable
     * fields. Remote config, debug logging, the domain guard and Google auth are always taken from
     * the starting config.
     */
    public final AlneVanConfig toConfig() {
        FirebaseAndroidConfig firebaseAndroidConfig = this.settings;
        AndroidConfig androidConfig = this.config;
        SentryAndroidConfig sentryAndroidConfig = this.lifecycle;
        Map eventTokens = this.eventTokens;
        AlneVanConfig alneVanConfig = this.initSettings;
        RemoteSdkConfig remoteSdkConfig = alneVanConfig.remoteConfig;
        boolean z = alneVanConfig.debugLogging;
        WebDomainGuardConfig webDomainGuardConfig = alneVanConfig.webDomainGuard;
        GoogleAuthConfig googleAuthConfig = alneVanConfig.googleAuth;
        return new AlneVanConfig(firebaseAndroidConfig, androidConfig, sentryAndroidConfig, remoteSdkConfig, eventTokens, z, webDomainGuardConfig, googleAuthConfig);
    }

    public final boolean isConsentGranted() {
        return this.prefsHolder.get();
    }

    /**
     * Applies the page's Adjust config once. The same config again, or a host-managed one, answers
     * alreadyInitialized; a different one after the first is refused with already_initialized.
     */
    public final AnalyticsInitResult initAdjust(AdjustInitConfig initConfig) {
        // Example: with a usable SDK-managed config, an equal config with equal tokens returns
        // mask 4 (ok, alreadyInitialized, no error). A config or token map that differs falls
        // through to the refusal with mask 0.
        if (this.config.initializationMode == InitMode.HOST_MANAGED
                || (this.configReady && this.config.equals(initConfig.config) && this.eventTokens.equals(initConfig.eventTokens))) {
            return new AnalyticsInitResult(4, true, true);
        }
        if (this.configReady) {
            return new AnalyticsInitResult(0, false, true);
        }
        // This is reached only while configReady is false. The fields are set before toConfig, so
        // the published config carries the new Adjust section. setEnabled then starts the SDK only
        // if consent is stored as granted.
        this.config = initConfig.config;
        this.eventTokens = initConfig.eventTokens;
        this.configReady = true;
        this.dispatcherMain.invoke(toConfig());
        this.adjustController.setEnabled(this.prefsHolder.get());
        return new AnalyticsInitResult(6, true, false);
    }

    public final void setConsent(boolean z) {
        // The choice is stored under analytics_and_attribution_granted first, then pushed to the
        // same three controllers in the same order as the constructor.
        this.prefsHolder.a.edit().putBoolean("analytics_and_attribution_granted", z).apply();
        this.attribution.setAnalyticsConsent(z);
        this.adjustController.setEnabled(z);
        this.eventTracker.setEnabled(z);
    }
}
