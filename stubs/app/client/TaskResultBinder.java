// Stand-in for a Play services status callback (minified name): the callback binder a Play service answers through.
// No Play service answers here, so it keeps no source to complete.
package app.client;

import android.os.Binder;

public final class TaskResultBinder extends Binder {
    public TaskResultBinder(int kind, tasks.TaskCompletionSource source) {
    }
}
