// Stand-in for io.sentry.SentryLevel.
package io.sentry;

import java.util.Locale;

/**
 * Not JsonSerializable here, unlike Sentry's enum.
 */
public enum SentryLevel {
    DEBUG, INFO, WARNING, ERROR, FATAL;

    public String apiName() {
        return name().toLowerCase(Locale.ROOT);
    }

    public static SentryLevel fromApiName(String name) {
        return name == null ? null : valueOf(name.toUpperCase(Locale.ROOT));
    }
}
