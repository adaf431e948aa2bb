// Stand-in for io.sentry.SentryEnvelope (minified name): a_3 = header, b = items.
package io.sentry;

public final class n4_2 {
    public final o4_2 a_3;
    public final Iterable<s4_2> b;

    public n4_2(o4_2 header, Iterable<s4_2> items) {
        this.a_3 = header;
        this.b = items;
    }
}
