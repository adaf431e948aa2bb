// Stand-in for io.sentry.OutboxSender (minified name): made with what it needs to re-send outbox files;
// nothing here re-sends them.
package io.sentry;

public final class e3_2 {
    public e3_2(a1_2 scopes, Object envelopeReader, g1_2 serializer, ILogger logger, long flushTimeoutMillis,
            int maxQueueSize) {
    }
}
