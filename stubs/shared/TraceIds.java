// Stand-in for io.sentry.PropagationContext (renamed): the scope's trace id and span id.
package shared;

public final class TraceIds {
    public io.sentry.protocol.w traceId = new io.sentry.protocol.w();
    public io.sentry.p6_2 spanId = new io.sentry.p6_2();
}
