/*
 * Immutable Sentry web settings whose constructor rejects sample rates outside 0 to 1, so every
 * instance holds rates in that range.
 */
package app.auth;

public final class SentryWebConfig {

    public final String dsn;
    public final String environment;
    public final String release;
    public final double sampleRate;
    public final double tracesSampleRate;
    public final boolean sendDefaultPii;

    public SentryWebConfig(String dsn, String environment, String release, double sampleRate, double tracesSampleRate, boolean sendDefaultPii) {
        this.dsn = dsn;
        this.environment = environment;
        this.release = release;
        this.sampleRate = sampleRate;
        this.tracesSampleRate = tracesSampleRate;
        this.sendDefaultPii = sendDefaultPii;
        // Bounds are inclusive, so 0.0 and 1.0 are accepted and 1.5 is not; NaN fails both
        // comparisons and is rejected too. sampleRate is checked first, so when both rates are out
        // of range only its message appears.
        if (0.0d <= sampleRate && sampleRate <= 1.0d) {
            if (0.0d <= tracesSampleRate && tracesSampleRate <= 1.0d) {
                return;
            }
            // Both error branches end in an exception, so construction never completes with a bad
            // rate.
            androidx.fragment.app.m_2.w("Sentry Web tracesSampleRate must be between 0 and 1");
            throw null;
        } else {
            androidx.fragment.app.m_2.w("Sentry Web sampleRate must be between 0 and 1");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SentryWebConfig)) {
            return false;
        }
        SentryWebConfig sentryWebConfig = (SentryWebConfig) other;
        // Rates compare with Double.compare, so 0.0 and -0.0, which both pass validation, make two
        // configs unequal; hashCode agrees, since Double.hashCode also tells them apart.
        return this.dsn.equals(sentryWebConfig.dsn) && this.environment.equals(sentryWebConfig.environment) && this.release.equals(sentryWebConfig.release) && Double.compare(this.sampleRate, sentryWebConfig.sampleRate) == 0 && Double.compare(this.tracesSampleRate, sentryWebConfig.tracesSampleRate) == 0 && this.sendDefaultPii == sentryWebConfig.sendDefaultPii;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.sendDefaultPii) + ((Double.hashCode(this.tracesSampleRate) + ((Double.hashCode(this.sampleRate) + h1.a_2.f(h1.a_2.f(this.dsn.hashCode() * 31, this.environment, 31), this.release, 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SentryWebConfig(dsn=" + this.dsn + ", environment=" + this.environment + ", release=" + this.release + ", sampleRate=" + this.sampleRate + ", tracesSampleRate=" + this.tracesSampleRate + ", sendDefaultPii=" + this.sendDefaultPii + ")";
    }
}
