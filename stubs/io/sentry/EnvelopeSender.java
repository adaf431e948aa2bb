// Stand-in for io.sentry.EnvelopeSender: what it needs to re-send cached envelope files.
package io.sentry;

public final class EnvelopeSender {
    public final a1_2 scopes;
    public final g1_2 serializer;
    public final ILogger logger;
    public final long flushTimeoutMillis;
    public final int maxQueueSize;

    public EnvelopeSender(a1_2 scopes, g1_2 serializer, ILogger logger, long flushTimeoutMillis, int maxQueueSize) {
        this.scopes = scopes;
        this.serializer = serializer;
        this.logger = logger;
        this.flushTimeoutMillis = flushTimeoutMillis;
        this.maxQueueSize = maxQueueSize;
    }
}
