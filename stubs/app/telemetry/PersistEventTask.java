// Stand-in for the datatransport DefaultScheduler critical section that persists a decorated event (minified name).
package app.telemetry;

import events.EventRecord;
import events.TransportContext;

public final class PersistEventTask implements Runnable {
    public final TransportScheduler scheduler;
    public final TransportContext context;
    public final EventRecord event;

    public PersistEventTask(TransportScheduler scheduler, TransportContext context, EventRecord event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
    }

    @Override
    public void run() {
        // Only stores the event; datatransport's DefaultScheduler section also schedules an upload
        // through its WorkScheduler.
        scheduler.persist(context, event);
    }
}
