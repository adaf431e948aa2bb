// Stand-in for firebase-common CustomThreadFactory settings (thread priority and StrictMode policy) (minified name).
package concurrent;

import android.os.StrictMode;

public final class ThreadSettings {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
