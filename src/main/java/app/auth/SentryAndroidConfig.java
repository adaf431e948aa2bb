/*
 * Immutable Sentry settings built with a defaults bitmask, with both sample rates checked to lie
 * between 0 and 1. The constructor always sets SDK-managed initialization, so shouldInit then
 * depends only on a non-blank DSN.
 */
package app.auth;

public final class SentryAndroidConfig {
    public final InitMode initializationMode;
    public final String dsn;
    public final String environment;
    public final String release;
    public final double sampleRate;
    public final double tracesSampleRate;
    public final boolean sendDefaultPii;

    /**
     * Each set bit replaces one argument: 1, 2 and 4 set dsn, environment and release to "", 8
     * sets sampleRate to 1.0, 16 sets tracesSampleRate to 0.0 and 32 sets sendDefaultPii to false;
     * defaults 24 thus gives rates 1.0 and 0.0 whatever was passed.
     */
    public SentryAndroidConfig(String dsn, String environment, String release, double sampleRate, double tracesSampleRate, boolean sendDefaultPii, int defaults) {
        dsn = (defaults & 1) != 0 ? "" : dsn;
        environment = (defaults & 2) != 0 ? "" : environment;
        release = (defaults & 4) != 0 ? "" : release;
        sampleRate = (defaults & 8) != 0 ? 1.0d : sampleRate;
        tracesSampleRate = (defaults & 16) != 0 ? 0.0d : tracesSampleRate;
        sendDefaultPii = (defaults & 32) != 0 ? false : sendDefaultPii;

        this.dsn = dsn;
        this.environment = environment;
        this.release = release;
        this.sampleRate = sampleRate;
        this.tracesSampleRate = tracesSampleRate;
        this.sendDefaultPii = sendDefaultPii;
        this.initializationMode = InitMode.SDK_MANAGED;
        // The test is written so that NaN fails it and is rejected; -0.0 still passes.
        if (!(0.0d <= sampleRate && sampleRate <= 1.0d)) {
            androidx.fragment.app.m_2.w("Sentry sampleRate must be between 0 and 1");
            throw null;
        }
        if (!(0.0d <= tracesSampleRate && tracesSampleRate <= 1.0d)) {
            androidx.fragment.app.m_2.w("Sentry tracesSampleRate must be between 0 and 1");
            throw null;
        }
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with a multiplier of 31 in the same order equals compares them.
        int hash = app.datastore.HashUtils.combine(app.datastore.HashUtils.combine(this.dsn.hashCode() * 31, this.environment, 31), this.release, 31);
        int withSampleRate = (Double.hashCode(this.sampleRate) + hash) * 31;
        int withTracesRate = (Double.hashCode(this.tracesSampleRate) + withSampleRate) * 31;
        int withPii = (Boolean.hashCode(this.sendDefaultPii) + withTracesRate) * 31;
        return this.initializationMode.hashCode() + withPii;
    }

    @Override
    public final String toString() {
        return "SentryAndroidConfig(dsn=" + this.dsn + ", environment=" + this.environment + ", release=" + this.release + ", sampleRate=" + this.sampleRate + ", tracesSampleRate=" + this.tracesSampleRate + ", sendDefaultPii=" + this.sendDefaultPii + ", initializationMode=" + this.initializationMode + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SentryAndroidConfig)) return false;
        SentryAndroidConfig sentryAndroidConfig = (SentryAndroidConfig) obj;
        // Rates are compared with Double.compare, so a rate of -0.0 does not equal 0.0 and,
        // through Double.hashCode, also hashes differently.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.dsn, sentryAndroidConfig.dsn) && kotlin.jvm.internal.Intrinsics.areEqual(this.environment, sentryAndroidConfig.environment) && kotlin.jvm.internal.Intrinsics.areEqual(this.release, sentryAndroidConfig.release) && Double.compare(this.sampleRate, sentryAndroidConfig.sampleRate) == 0 && Double.compare(this.tracesSampleRate, sentryAndroidConfig.tracesSampleRate) == 0 && this.sendDefaultPii == sentryAndroidConfig.sendDefaultPii && this.initializationMode == sentryAndroidConfig.initializationMode;
    }

    public final boolean shouldInit() {
        // True for host-managed configs even with a blank DSN, and otherwise only when the DSN has
        // a non-whitespace character.
        return this.initializationMode == InitMode.HOST_MANAGED || !kotlin.text.StringsKt.isBlank(this.dsn);
    }
}
