// Stand-in for one level of Play measurement's logger (zzgq): writes a message with 0-3 args to logcat (minified name).
package app.config;

import android.util.Log;

public final class LevelWriter {
    private final int priority;

    public LevelWriter(int priority) {
        this.priority = priority;
    }

    public void logMessage(String message) {
        Log.println(priority, "FA", message);
    }

    public void logWithArg(Object arg, String message) {
        Log.println(priority, "FA", message + ": " + arg);
    }

    public void logWithTwoArgs(Object arg1, Object arg2, String message) {
        Log.println(priority, "FA", message + ": " + arg1 + ", " + arg2);
    }

    public void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        Log.println(priority, "FA", message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }

    public void logArgs(Object arg1, Object arg2, String message) {
        logWithTwoArgs(arg1, arg2, message);
    }

    public void logMessage(String message, Object arg1, Object arg2, Object arg3) {
        logWithThreeArgs(message, arg1, arg2, arg3);
    }
}
