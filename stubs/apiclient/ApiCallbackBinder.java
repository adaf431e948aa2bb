// Stand-in for a Play services identity callback (minified name): the callback binder a Play service answers through.
// No Play service answers here, so it keeps no source to complete.
package apiclient;

import android.os.Binder;

public final class ApiCallbackBinder extends Binder {
    public ApiCallbackBinder(int kind, tasks.TaskCompletionSource source) {
    }
}
