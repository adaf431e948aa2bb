// Stand-in for io.sentry.OutboxSender (minified name): what it needs to re-send outbox files.
package io.sentry;

public final class e3_2 {
    public final a1_2 scopes;
    public final Object envelopeReader;
    public final g1_2 serializer;
    public final ILogger logger;
    public final long flushTimeoutMillis;
    public final int maxQueueSize;

    public e3_2(a1_2 scopes, Object envelopeReader, g1_2 serializer, ILogger logger, long flushTimeoutMillis,
            int maxQueueSize) {
        this.scopes = scopes;
        this.envelopeReader = envelopeReader;
        this.serializer = serializer;
        this.logger = logger;
        this.flushTimeoutMillis = flushTimeoutMillis;
        this.maxQueueSize = maxQueueSize;
    }
}
