/*
 * Reads one boolean from the alnevan_consent preferences file. The class has no setter.
 */
package app.context;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The consent preferences holder: get() reads the stored analytics-and-attribution consent,
 * false until the page has set it.
 */
public final class ContextProvider {
    public final SharedPreferences a;

    // The session passes kind 1, the only kind.
    public ContextProvider(Context context, int kind) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can open the file. The kind argument is
        // not kept.
        this.a = context.getSharedPreferences("alnevan_consent", 0);
    }

    public final boolean get() {
        return this.a.getBoolean("analytics_and_attribution_granted", false);
    }
}
