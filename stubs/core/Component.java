// Stand-in for Play measurement's initialized-component base (zzjd), built from its parent service (minified name).
package core;

import app.component.ServiceComponent;
import app.config.MeasurementService;

public abstract class Component extends ServiceComponent {
    protected Component(MeasurementService parent) {
        super(parent);
    }
}
