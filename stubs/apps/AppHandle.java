// Stand-in for firebase-common FirebaseApp (minified name; l4.f_2 is its other name): the apps by name and
// initializeApp(context, options) for "[DEFAULT]".
package apps;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class AppHandle extends l4.f_2 {
    public static final Object LOCK = new Object();
    public static final Map<String, AppHandle> INSTANCES = new HashMap<>();

    private AppHandle(Context context, String name, AppConfig options) {
        super(context, name, options);
    }

    public static AppHandle initialize(Context context, AppConfig options) {
        synchronized (LOCK) {
            if (INSTANCES.containsKey("[DEFAULT]")) {
                throw new IllegalStateException("FirebaseApp name [DEFAULT] already exists!");
            }
            AppHandle app = new AppHandle(context.getApplicationContext(), "[DEFAULT]", options);
            INSTANCES.put("[DEFAULT]", app);
            Log.i("FirebaseApp", "initialized [DEFAULT] appId=" + options.a + " senderId=" + options.e);
            return app;
        }
    }

    public void checkNotDeleted() {
        a();
    }
}
