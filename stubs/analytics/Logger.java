// Stand-in for Play measurement's logger (zzgo) as the trigger registrar sees it (minified name): the logger
// component app.config.LogWriters, warning = its plain warning writer, and the log-safe value wrapper.
package analytics;

import app.config.LevelWriter;
import app.config.LogWriters;

public final class Logger extends LogWriters {
    public final LevelWriter warning = extendedNoParams;

    public static Object wrap(String value) {
        return value;
    }
}
