// Stand-in for kotlin.jvm.internal.markers.KMappedMarker (renamed): marks a read-only Kotlin collection/iterator.
package markers;

public interface ReadOnlyMarker {
}
