// Stand-in for datatransport DefaultScheduler (backend registry, event store guard, logger) (minified name).
package app.telemetry;

import backends.TransportBackend;
import events.EventRecord;
import events.TransportContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public final class TransportScheduler {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");

    public final Map<String, TransportBackend> backendRegistry = new HashMap<>();
    public final Guard guard = new Guard();
    // The event store: persisted (context, event) pairs in arrival order.
    public final List<Object[]> persisted = new ArrayList<>();

    void persist(TransportContext context, EventRecord event) {
        persisted.add(new Object[] {context, event});
    }

    // Stand-in for datatransport SynchronizationGuard: runs a critical section under one lock.
    public static final class Guard {
        /**
         * Runs the section under this object's monitor, whereas datatransport's
         * SynchronizationGuard runs it inside a database transaction.
         */
        public synchronized void runCriticalSection(Runnable section) {
            section.run();
        }
    }
}
