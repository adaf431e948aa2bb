/*
 * Holds the app's startup settings as one immutable value: the firebase, adjust, sentry,
 * remote-config, web-domain-guard and Google-auth configs, a map of adjust event tokens and a
 * debug-logging switch. The constructor stores every argument and then checks the token map's
 * keys. An object therefore exists only once every event name in it has passed. equals, hashCode
 * and toString all walk the eight fields in the same order, giving the class value semantics for
 * comparing and printing configs.
 */
package app.auth;

import kotlin.text.StringsKt;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class AlneVanConfig {

    public final FirebaseAndroidConfig firebase;
    public final AndroidConfig adjust;
    public final SentryAndroidConfig sentry;
    public final RemoteSdkConfig remoteConfig;
    public final Map adjustEventTokens;
    public final boolean debugLogging;
    public final WebDomainGuardConfig webDomainGuard;
    public final GoogleAuthConfig googleAuth;

    public AlneVanConfig(FirebaseAndroidConfig firebase, AndroidConfig adjust, SentryAndroidConfig sentry, RemoteSdkConfig remoteConfig, Map adjustEventTokens, boolean debugLogging, WebDomainGuardConfig webDomainGuard, GoogleAuthConfig googleAuth) {
        // Calling getClass() on firebase throws NullPointerException when it is null, so a missing
        // firebase config is rejected before any field is assigned; the other references are
        // stored without a check.
        firebase.getClass();

        this.firebase = firebase;
        this.adjust = adjust;
        this.sentry = sentry;
        this.remoteConfig = remoteConfig;

        this.adjustEventTokens = adjustEventTokens;
        this.debugLogging = debugLogging;

        this.webDomainGuard = webDomainGuard;
        this.googleAuth = googleAuth;

        // Every key of adjustEventTokens is cast to String and tested. An empty map skips the loop
        // and passes. A non-String key fails with ClassCastException. A blank key such as "  "
        // stops construction, so no config with an unnamed event is ever returned.
        Set keySet = adjustEventTokens.keySet();
        if (keySet == null || !keySet.isEmpty()) {
            Iterator it = keySet.iterator();
            while (it.hasNext()) {

                if (StringsKt.isBlank((String) it.next())) {
                    androidx.fragment.app.m_2.w("Event catalog names must not be blank");
                    throw null;
                }
            }
        }
    }

    /**
     * adjust, remoteConfig, adjustEventTokens and googleAuth are compared by calling equals on
     * this object's own field, so those four must be non-null on the receiver for the comparison
     * to complete.
     */
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof AlneVanConfig)) {
            return false;
        }

        AlneVanConfig config = (AlneVanConfig) other;

        // webDomainGuard is compared with Intrinsics.areEqual and hashed as 0 when null, so it may
        // be left unset.
        return Intrinsics.areEqual(this.firebase, config.firebase)
                && this.adjust.equals(config.adjust)
                && Intrinsics.areEqual(this.sentry, config.sentry)
                && this.remoteConfig.equals(config.remoteConfig)
                && this.adjustEventTokens.equals(config.adjustEventTokens)
                && this.debugLogging == config.debugLogging
                && Intrinsics.areEqual(this.webDomainGuard, config.webDomainGuard)
                && this.googleAuth.equals(config.googleAuth);
    }

    /**
     * Uses the usual 31-multiplier chain over the fields in equals order, so equal configs hash
     * alike. The boolean adds 1231 for true or 1237 for false. Every field except webDomainGuard
     * has its hashCode called directly, so those fields must be non-null here.
     */
    public int hashCode() {
        int hashCode = this.firebase.hashCode() * 31;

        int hashCode2 = (hashCode + this.adjust.hashCode()) * 31;

        int hashCode22 = (hashCode2 + this.sentry.hashCode()) * 31;

        int hashCode3 = (hashCode22 + this.remoteConfig.hashCode()) * 31;

        int hashCode4 = (hashCode3 + this.adjustEventTokens.hashCode()) * 31;
        int hashCode5 = (hashCode4 + Boolean.hashCode(this.debugLogging)) * 31;
        int hashCode6 = (hashCode5 + (this.webDomainGuard == null ? 0 : this.webDomainGuard.hashCode())) * 31;
        return hashCode6 + this.googleAuth.hashCode();
    }

    /**
     * Prints every field, the token map included, in declaration order inside AlneVanConfig(...).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AlneVanConfig(firebase=");
        sb.append(this.firebase);
        sb.append(", adjust=");
        sb.append(this.adjust);
        sb.append(", sentry=");
        sb.append(this.sentry);
        sb.append(", remoteConfig=");
        sb.append(this.remoteConfig);
        sb.append(", adjustEventTokens=");
        sb.append(this.adjustEventTokens);
        sb.append(", debugLogging=");
        sb.append(this.debugLogging);
        sb.append(", webDomainGuard=");
        sb.append(this.webDomainGuard);
        sb.append(", googleAuth=");
        sb.append(this.googleAuth);
        sb.append(')');
        return sb.toString();
    }
}
