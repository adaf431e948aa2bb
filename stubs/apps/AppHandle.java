// Stand-in for firebase-common FirebaseApp (minified name): the apps by name, initializeApp(context, options) for
// "[DEFAULT]", getInstance() and checkNotDeleted().
package apps;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class AppHandle {
    public static final Object LOCK = new Object();
    public static final Map<String, AppHandle> INSTANCES = new HashMap<>();

    public final Context context;
    public final String name;
    public final AppConfig options;

    private AppHandle(Context context, String name, AppConfig options) {
        this.context = context;
        this.name = name;
        this.options = options;
    }

    public static AppHandle initialize(Context context, AppConfig options) {
        synchronized (LOCK) {
            if (INSTANCES.containsKey("[DEFAULT]")) {
                throw new IllegalStateException("FirebaseApp name [DEFAULT] already exists!");
            }
            // Only records the app, whereas FirebaseApp.initializeApp also builds its component
            // runtime and registers a background-state listener.
            AppHandle app = new AppHandle(context.getApplicationContext(), "[DEFAULT]", options);
            INSTANCES.put("[DEFAULT]", app);
            Log.i("FirebaseApp", "initialized [DEFAULT] appId=" + options.applicationId + " senderId="
                    + options.gcmSenderId);
            return app;
        }
    }

    public static AppHandle getInstance() {
        synchronized (LOCK) {
            AppHandle app = INSTANCES.get("[DEFAULT]");
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
            }
            return app;
        }
    }

    // Nothing here deletes an app, so there is nothing to check.
    public void checkNotDeleted() {
    }
}
