// Stand-in for the Play measurement client host (service and its executor) (minified name).
package app.config;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class MeasurementHost {
    public MeasurementService service;
    private final Executor executor = Executors.newSingleThreadExecutor();

    public Executor getExecutor() {
        return executor;
    }
}
