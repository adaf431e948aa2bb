/*
 * Asks the resolver which hosts the given host reports, then commits them under the generation
 * captured when the task was built; run does not read kind.
 */
package io.sentry.android.core;

import app.auth.HostResolver;

import java.util.List;

/**
 * Kind 3: refreshes the remote host pool from a host that just answered (only with a remote pool
 * path).
 */
public final class ResolverTask implements Runnable {
    public final int kind;
    public final HostResolver resolver;
    public final String host;
    public final long generation;

    public ResolverTask(HostResolver resolver, String host, long generation, int kind) {
        this.kind = kind;
        this.resolver = resolver;
        this.host = host;
        this.generation = generation;
    }

    @Override
    public final void run() {
        List hosts = resolver.hostsFor(host);
        // An empty answer leaves the current pool untouched rather than committing an empty list.
        if (!hosts.isEmpty()) {
            resolver.tryCommit(hosts, generation);
        }
    }
}
