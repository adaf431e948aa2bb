// Stand-in for datatransport TransportContext (backend name) (minified name).
package events;

public final class TransportContext {
    public String backendName;
}
