// Stand-in for the Play measurement component holder whose parent is the measurement service (minified name).
package app.config;

public final class ComponentSource {
    public MeasurementService parent;
}
