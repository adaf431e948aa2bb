// Stand-in for datatransport TransportBackend (minified name).
package backends;

public interface TransportBackend {
}
