// Stand-in for io.sentry.ShutdownHookIntegration: l = the runtime, m = the hook thread.
package io.sentry;

public final class ShutdownHookIntegration {
    public Runtime l;
    public Thread m;
}
