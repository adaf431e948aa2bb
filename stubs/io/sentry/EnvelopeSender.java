// Stand-in for io.sentry.EnvelopeSender: what it needs to re-send cached envelope files.
package io.sentry;

public final class EnvelopeSender {
    public EnvelopeSender(a1_2 scopes, g1_2 serializer, ILogger logger, long flushTimeoutMillis, int maxQueueSize) {
    }
}
