/*
 * A Callable returning one source's host list. When resolver.isCurrent(generation) is false, it
 * returns an empty immutable list instead of fetching.
 */
package app.auth;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Fetches one source's host list for the resolve call of the given generation.
 */
public final class HostListTask implements Callable {
    public final HostResolver resolver;
    public final long generation;
    public final String source;

    public HostListTask(HostResolver resolver, long generation, String source) {
        this.resolver = resolver;
        this.generation = generation;
        this.source = source;
    }

    @Override
    public final List call() {
        // The generation is checked when call() runs, not when the task is built. A task queued
        // before a newer generation began therefore returns empty.
        return resolver.isCurrent(generation) ? resolver.hostsFor(source) : Collections.emptyList();
    }
}
