// Stand-in for datatransport TransportContext (backend name) (minified name).
package events;

public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
