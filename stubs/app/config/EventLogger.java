// Stand-in for a Play measurement component that logs through the service's logger (minified name).
package app.config;

public final class EventLogger extends app.component.ServiceComponent {
    public EventLogger(MeasurementService service) {
        super(service);
    }
}
