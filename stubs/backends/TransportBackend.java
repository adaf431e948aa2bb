// Stand-in for datatransport TransportBackend (minified name): decorate(EventInternal).
package backends;

import events.EventRecord;

public interface TransportBackend {
    EventRecord decorate(EventRecord event);
}
