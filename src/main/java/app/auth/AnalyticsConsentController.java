/*
 * Keeps Firebase Analytics collection in step with user consent. The analytics instance is created
 * lazily on the first grant, and only if hostConfigStore can supply an app. Later grants and
 * withdrawals only switch collection on or off. configure keeps the local config and the shared
 * holder in step. Nothing changes in HOST_MANAGED mode.
 */
package app.auth;

import android.content.Context;

import app.messenger.TaggedHolder;

import com.google.android.gms.internal.measurement.n6_2;
import com.google.android.gms.internal.measurement.z6;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsConsentController {
    public FirebaseAnalytics analyticsInstance;
    public final Context context;
    public final TaggedHolder hostConfigStore;
    public AlneVanConfig bridgeConfig;

    public AnalyticsConsentController(Context context, AlneVanConfig initialConfig, TaggedHolder hostConfigStore) {
        this.context = context;
        this.hostConfigStore = hostConfigStore;
        this.bridgeConfig = initialConfig;
    }

    // The Firebase config holder is updated too, so getApp() sees a config that came later.
    public final void configure(AlneVanConfig config) {
        this.bridgeConfig = config;
        this.hostConfigStore.secondary = config;
    }

    /**
     * Hands the event to the analytics instance whenever one exists: it is created when consent is
     * first given and kept when consent is withdrawn (only its collection switch goes off then).
     * Returns false when there is no instance to log to.
     */
    public final boolean logEvent(String name, android.os.Bundle params) {
        FirebaseAnalytics firebaseAnalytics = this.analyticsInstance;
        if (firebaseAnalytics == null) {
            return false;
        }
        firebaseAnalytics.logEvent(name, params);
        return true;
    }

    /**
     * True when a default app already exists; otherwise the config last written to hostConfigStore
     * must be SDK_MANAGED with all required fields.
     */
    public final boolean isAnalyticsAllowed() {
        if (TaggedHolder.findDefaultApp() == null) {
            FirebaseAndroidConfig firebase = ((AlneVanConfig) hostConfigStore.secondary).firebase;
            if (firebase.initializationMode != InitMode.SDK_MANAGED || !firebase.hasAllRequiredFields()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Enabling and disabling differ only in the Boolean passed to the same call on
     * firebaseAnalytics.a. A withdrawal with no instance does nothing, and a grant when getApp
     * returns null creates nothing.
     */
    public final void setAnalyticsConsent(boolean enabled) {
        if (this.isAnalyticsAllowed() && this.bridgeConfig.firebase.initializationMode != InitMode.HOST_MANAGED) {
            FirebaseAnalytics firebaseAnalytics = this.analyticsInstance;
            if (enabled) {
                if (firebaseAnalytics == null) {
                    if (this.hostConfigStore.getApp() == null) {
                        firebaseAnalytics = null;
                    } else {
                        firebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
                        this.analyticsInstance = firebaseAnalytics;
                    }
                }
                if (firebaseAnalytics != null) {
                    z6 delegate = firebaseAnalytics.a;
                    Boolean collectionEnabled = Boolean.TRUE;
                    delegate.a(new n6_2(delegate, collectionEnabled));
                    return;
                }
            } else if (firebaseAnalytics != null) {
                z6 delegate = firebaseAnalytics.a;
                Boolean collectionEnabled = Boolean.FALSE;
                delegate.a(new n6_2(delegate, collectionEnabled));
            }
        }
    }
}
