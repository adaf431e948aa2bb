// Stand-in for io.sentry.SentryEnvelopeItemHeader: p = item type.
package io.sentry;

public final class SentryEnvelopeItemHeader {
    public final b5_2 p;

    public SentryEnvelopeItemHeader(b5_2 type) {
        this.p = type;
    }
}
