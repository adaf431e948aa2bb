/*
 * Immutable value holding four remote configs, two for Firebase and two for Sentry, with equality,
 * hashing and text built from all four fields.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteChannelConfig {
    public final FirebaseAndroidConfig firebaseAndroid;
    public final FirebaseWebConfig firebaseWeb;
    public final SentryAndroidConfig sentryAndroid;
    public final SentryWebConfig sentryWeb;

    /**
     * Empty defaults: every string is "" (the Android configs through their default bits), sample
     * rates 1.0 and traces rates 0.0.
     */
    public RemoteChannelConfig() {
        this(new FirebaseAndroidConfig(null, null, null, null, 31), new FirebaseWebConfig("", "", "", ""), new SentryAndroidConfig(null, null, null, 0.0d, 0.0d, false, 127), new SentryWebConfig("", "", "", 1.0d, 0.0d, false));
    }

    /**
     * Field-by-field comparison; Intrinsics.areEqual treats two nulls as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteChannelConfig)) {
            return false;
        }
        RemoteChannelConfig remoteChannelConfig = (RemoteChannelConfig) obj;
        return Intrinsics.areEqual(this.firebaseAndroid, remoteChannelConfig.firebaseAndroid) && Intrinsics.areEqual(this.firebaseWeb, remoteChannelConfig.firebaseWeb) && Intrinsics.areEqual(this.sentryAndroid, remoteChannelConfig.sentryAndroid) && Intrinsics.areEqual(this.sentryWeb, remoteChannelConfig.sentryWeb);
    }

    public final int hashCode() {
        // A 31-multiplier fold in field order; it calls hashCode on each field, so all four must
        // be non-null here even though equals tolerates null.
        return this.sentryWeb.hashCode() + ((this.sentryAndroid.hashCode() + ((this.firebaseWeb.hashCode() + (this.firebaseAndroid.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "RemoteChannelConfig(firebaseAndroid=" + this.firebaseAndroid + ", firebaseWeb=" + this.firebaseWeb + ", sentryAndroid=" + this.sentryAndroid + ", sentryWeb=" + this.sentryWeb + ")";
    }

    /**
     * Stores the four configs as given, without null checks.
     */
    public RemoteChannelConfig(FirebaseAndroidConfig firebaseAndroidConfig, FirebaseWebConfig firebaseWebConfig, SentryAndroidConfig sentryAndroidConfig, SentryWebConfig sentryWebConfig) {
        this.firebaseAndroid = firebaseAndroidConfig;
        this.firebaseWeb = firebaseWebConfig;
        this.sentryAndroid = sentryAndroidConfig;
        this.sentryWeb = sentryWebConfig;
    }
}
