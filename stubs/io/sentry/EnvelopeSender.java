// Stand-in for io.sentry.EnvelopeSender: made with what it needs to re-send cached envelope files;
// nothing here re-sends them.
package io.sentry;

public final class EnvelopeSender {
    public EnvelopeSender(a1_2 scopes, g1_2 serializer, ILogger logger, long flushTimeoutMillis, int maxQueueSize) {
    }
}
