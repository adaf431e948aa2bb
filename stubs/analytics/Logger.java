// Stand-in for Play measurement's logger (zzgo): leveled writers and the log-safe value wrapper (minified name).
package analytics;

import app.config.LevelWriter;

public final class Logger {
    public final LevelWriter warning = new LevelWriter(android.util.Log.WARN);

    public static Object wrap(String value) {
        return value;
    }
}
