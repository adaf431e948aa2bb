// Stand-in for firebase-common FirebaseApp (minified name; apps.AppHandle is its other name): a() = checkNotDeleted,
// b() = getInstance(), c_2 = options.
package l4;

import android.content.Context;

public abstract class f_2 {
    public final Context context;
    public final String name;
    public final h_2 c_2;

    protected f_2(Context context, String name, h_2 options) {
        this.context = context;
        this.name = name;
        this.c_2 = options;
    }

    // Nothing here deletes an app, so there is nothing to check.
    public final void a() {
    }

    public static f_2 b() {
        synchronized (apps.AppHandle.LOCK) {
            f_2 app = apps.AppHandle.INSTANCES.get("[DEFAULT]");
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
            }
            return app;
        }
    }
}
