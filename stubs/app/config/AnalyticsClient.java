// Stand-in for the Play measurement client-side event logger (minified name).
package app.config;

import android.os.Bundle;
import android.util.Log;

public final class AnalyticsClient {
    public void logEvent(String origin, String name, Bundle params) {
        Log.d("FA", "logEvent " + origin + " " + name + " " + params);
    }
}
