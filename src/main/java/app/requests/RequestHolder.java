/*
 * Untyped mutable slots with no constructor, all null until assigned. Readers must cast each field
 * to the type they expect.
 */
package app.requests;

/**
 * One pending credential request: the login token (a WebBridgeDispatcher holding the origin), the
 * reply handler, its CancellationSignal and the scheduled timeout task.
 */
public final class RequestHolder {
    public Object dispatcher;
    public Object replyHandler;
    public Object cancellationSignal;
    public Object scheduledTask;
}
