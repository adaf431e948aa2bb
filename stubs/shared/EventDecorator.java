// Stand-in for datatransport TransportBackend.decorate(EventInternal) (minified name).
package shared;

import events.EventRecord;

public interface EventDecorator {
    EventRecord decorate(EventRecord event);
}
