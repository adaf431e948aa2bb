// Stand-in for Play measurement's logger component (zzgo) and its per-level writers (minified name).
package app.config;

import android.util.Log;

public class LogWriters {
    public final LevelWriter defaultWriter = new LevelWriter(Log.ERROR);
    public final LevelWriter extendedWithParams = new LevelWriter(Log.WARN);
    public final LevelWriter extendedNoParams = new LevelWriter(Log.WARN);
    public final LevelWriter extendedWithFlag = new LevelWriter(Log.WARN);
    public final LevelWriter detailed = new LevelWriter(Log.INFO);
    public final LevelWriter eventWithParams = new LevelWriter(Log.DEBUG);
    public final LevelWriter eventNoParams = new LevelWriter(Log.DEBUG);
    public final LevelWriter eventWithFlag = new LevelWriter(Log.DEBUG);
    public final LevelWriter basic = new LevelWriter(Log.VERBOSE);
}
