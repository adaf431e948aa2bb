// Stand-in for datatransport EventInternal (minified name).
package events;

public final class EventRecord {
}
