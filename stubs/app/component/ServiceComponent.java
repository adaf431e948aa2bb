// Stand-in for Play measurement's component base holding the measurement service (zzje) (minified name).
package app.component;

public class ServiceComponent {
    public final app.config.MeasurementService service;

    public ServiceComponent(app.config.MeasurementService service) {
        this.service = service;
    }
}
