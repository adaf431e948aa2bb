// Stand-in for an androidx.activity ComponentActivity internal callback list: dispatch runs the callbacks.
package app.tasks;

import java.util.ArrayList;

public final class ActivityCallbackHelper {
    public final ArrayList<Runnable> callbacks = new ArrayList<>();

    public static void dispatch(ActivityCallbackHelper helper) {
        for (Runnable callback : new ArrayList<>(helper.callbacks)) {
            callback.run();
        }
    }
}
