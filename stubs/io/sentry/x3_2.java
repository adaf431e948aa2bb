// Stand-in for a Sentry options holder (minified name): k = getOptions.
package io.sentry;

public final class x3_2 {
    private final SentryOptions options;

    public x3_2(SentryOptions options) {
        this.options = options;
    }

    public SentryOptions k() {
        return options;
    }
}
