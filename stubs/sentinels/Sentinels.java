// Stand-in for kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL (minified name).
package sentinels;

import markers.NullMarker;

public final class Sentinels {
    public static final NullMarker NULL = new NullMarker();
}
