// Stand-in for the kotlinx.coroutines.flow.internal NULL marker's type (minified name): stands for null in atomics.
package markers;

public final class NullMarker {
    @Override
    public String toString() {
        // Prints NULL, while the kotlinx Symbol it imitates prints <NULL>.
        return "NULL";
    }
}
